package ua.com.wl.presentation.screens.establishments;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Declares no injection methods, so injecting an EstablishmentsFragment through it sets no fields.
 */
@QualifierMetadata
@DaggerGenerated
public final class EstablishmentsFragment_MembersInjector implements MembersInjector<EstablishmentsFragment> {
}
