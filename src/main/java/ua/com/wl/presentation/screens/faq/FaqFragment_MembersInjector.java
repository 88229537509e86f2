/*
 * Members injector for FaqFragment whose injectMembers does nothing, so this injector sets no
 * field on the fragment.
 */
package ua.com.wl.presentation.screens.faq;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class FaqFragment_MembersInjector implements MembersInjector<FaqFragment> {
  @Override
  public void injectMembers(FaqFragment instance) {
  }
}
