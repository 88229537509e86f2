package ua.com.wl.presentation.screens.chain;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Declares no injection methods, so injecting a ChainFragment through it sets no fields.
 */
@QualifierMetadata
@DaggerGenerated
public final class ChainFragment_MembersInjector implements MembersInjector<ChainFragment> {
}
