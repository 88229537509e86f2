package ua.com.wl.core.di.modules.presentation;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ua.com.wl.presentation.screens.article.ArticleFragment;

/**
 * Module that registers the injector subcomponent for ArticleFragment.
 */
@dagger.Module
public abstract class MainFragmentsModule_ContributeArticleFragment {
    @Subcomponent
    public interface ArticleFragmentSubcomponent extends AndroidInjector<ArticleFragment> {
        /**
         * Android injection looks this factory up by ArticleFragment's class to build its
         * injector.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ArticleFragment> {
        }
    }
}
