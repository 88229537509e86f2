/*
 * A no-op members injector for the pre-order fragment: it keeps no providers and leaves the
 * instance unchanged when injected.
 */
package ua.com.wl.presentation.screens.pre_order;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class PreOrderFragment_MembersInjector implements MembersInjector<PreOrderFragment> {
  @Override
  public void injectMembers(PreOrderFragment instance) {
    // The fragment has no injected fields.
  }
}
