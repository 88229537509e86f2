/*
 * injectMembers is empty, so injecting an OrderingFragment sets no fields and gives it no factory
 * from this class.
 */
package ua.com.wl.presentation.screens.cart.ordering;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class OrderingFragment_MembersInjector implements MembersInjector<OrderingFragment> {
  @Override
  public void injectMembers(OrderingFragment instance) {
  }
}
