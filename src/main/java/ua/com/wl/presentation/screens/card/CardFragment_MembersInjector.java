/*
 * Injecting a CardFragment changes nothing: injectMembers has an empty body and this class holds
 * no providers.
 */
package ua.com.wl.presentation.screens.card;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class CardFragment_MembersInjector implements MembersInjector<CardFragment> {
  @Override
  public void injectMembers(CardFragment instance) {
  }
}
