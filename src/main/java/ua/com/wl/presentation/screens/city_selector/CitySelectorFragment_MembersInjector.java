package ua.com.wl.presentation.screens.city_selector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Declares no injection methods, so injecting a CitySelectorFragment through it sets no fields.
 */
@QualifierMetadata
@DaggerGenerated
public final class CitySelectorFragment_MembersInjector implements MembersInjector<CitySelectorFragment> {
}
