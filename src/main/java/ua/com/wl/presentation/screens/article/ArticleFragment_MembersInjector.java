package ua.com.wl.presentation.screens.article;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger-generated members injector for ArticleFragment, typed through MembersInjector.
 */
@QualifierMetadata
@DaggerGenerated
public final class ArticleFragment_MembersInjector implements MembersInjector<ArticleFragment> {
  @Override
  public void injectMembers(ArticleFragment instance) {
    throw null;
  }
}
