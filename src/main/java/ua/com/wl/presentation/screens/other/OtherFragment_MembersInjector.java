package ua.com.wl.presentation.screens.other;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Declares no injection for the other fragment and holds no members.
 */
@QualifierMetadata
@DaggerGenerated
public final class OtherFragment_MembersInjector implements MembersInjector<OtherFragment> {

}
