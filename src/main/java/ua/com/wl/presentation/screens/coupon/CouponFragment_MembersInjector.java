package ua.com.wl.presentation.screens.coupon;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Declares no injection methods, so injecting a CouponFragment through it sets no fields.
 */
@QualifierMetadata
@DaggerGenerated
public final class CouponFragment_MembersInjector implements MembersInjector<CouponFragment> {
}
