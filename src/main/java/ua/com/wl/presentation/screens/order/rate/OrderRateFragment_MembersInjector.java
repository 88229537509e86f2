/*
 * A no-op members injector for the order-rating fragment: it keeps no providers and injectMembers
 * leaves the instance unchanged.
 */
package ua.com.wl.presentation.screens.order.rate;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class OrderRateFragment_MembersInjector implements MembersInjector<OrderRateFragment> {
  @Override
  public void injectMembers(OrderRateFragment instance) {
    // The fragment has no injected fields.
  }
}
