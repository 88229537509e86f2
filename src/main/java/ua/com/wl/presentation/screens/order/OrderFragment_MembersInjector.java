/*
 * Meets the MembersInjector contract for the order fragment with a no-op: it holds no providers
 * and leaves the instance untouched.
 */
package ua.com.wl.presentation.screens.order;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class OrderFragment_MembersInjector implements MembersInjector<OrderFragment> {
  @Override
  public void injectMembers(OrderFragment instance) {
    // The fragment has no injected fields.
  }
}
