/*
 * injectMembers takes one value from the provider given at construction and hands it to the static
 * setter, which writes it into the ArticleFragment's viewModelFactory field.
 */
package ua.com.wl.presentation.screens.article;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Dagger-generated members injector for ArticleFragment, typed through MembersInjector: sets its
 * view-model factory.
 */
@QualifierMetadata
@DaggerGenerated
public final class ArticleFragment_MembersInjector implements MembersInjector<ArticleFragment> {
  private final Provider<ArticleFragmentVM.Factory> viewModelFactoryProvider;

  public ArticleFragment_MembersInjector(Provider<ArticleFragmentVM.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(ArticleFragment instance) {
    // The provider is queried on every call, so injecting two fragments asks it twice. Whether
    // they share one factory depends on the provider's binding.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("ua.com.wl.presentation.screens.article.ArticleFragment.viewModelFactory")
  public static void injectViewModelFactory(ArticleFragment instance, ArticleFragmentVM.Factory viewModelFactory) {
    // The value is stored as passed. Renaming the fragment field breaks this assignment and leaves
    // the annotation string naming the old field.
    instance.viewModelFactory = viewModelFactory;
  }
}
