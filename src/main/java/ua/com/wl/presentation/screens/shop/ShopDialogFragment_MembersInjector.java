/*
 * Meets Dagger's members-injector contract for ShopDialogFragment; injectMembers has an empty
 * body, so calling it changes no state.
 */
package ua.com.wl.presentation.screens.shop;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShopDialogFragment_MembersInjector implements MembersInjector<ShopDialogFragment> {
  @Override
  public void injectMembers(ShopDialogFragment instance) {
  }
}
