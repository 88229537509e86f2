package ua.com.wl.presentation.screens.onboarding;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Implements MembersInjector for the onboarding fragment but declares no members to inject.
 */
@QualifierMetadata
@DaggerGenerated
public final class OnboardingViewPagerFragment_MembersInjector
    implements MembersInjector<OnboardingViewPagerFragment> {

}
