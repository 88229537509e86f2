package ua.com.wl.presentation.screens.coupons;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Declares no injection methods, so injecting a CouponsFragment through it sets no fields.
 */
@QualifierMetadata
@DaggerGenerated
public final class CouponsFragment_MembersInjector implements MembersInjector<CouponsFragment> {
}
