/*
 * Holds the five providers whose values, together with a caller-supplied Bundle, build a
 * NewsFeedFragmentVM. The fields are public and raw, so NewsFeedFragmentVM_Factory_Impl reads them
 * directly and casts each result.
 */
package ua.com.wl.presentation.screens.news;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewsFeedFragmentVM_Factory {
  public final Provider applicationProvider;

  public final Provider configuratorProvider;

  public final Provider shopsInteractorProvider;

  public final Provider newsFeedInteractorProvider;

  public final Provider businessDataStoreProvider;

  // The application arrives as an InstanceFactory, which returns one fixed object, while the other
  // four arrive as dagger.internal.Provider values. All five are stored under the raw Provider
  // type.
  public NewsFeedFragmentVM_Factory(InstanceFactory applicationProvider,
      dagger.internal.Provider configuratorProvider,
      dagger.internal.Provider shopsInteractorProvider,
      dagger.internal.Provider newsFeedInteractorProvider,
      dagger.internal.Provider businessDataStoreProvider) {
    this.applicationProvider = applicationProvider;
    this.configuratorProvider = configuratorProvider;
    this.shopsInteractorProvider = shopsInteractorProvider;
    this.newsFeedInteractorProvider = newsFeedInteractorProvider;
    this.businessDataStoreProvider = businessDataStoreProvider;
  }
}
