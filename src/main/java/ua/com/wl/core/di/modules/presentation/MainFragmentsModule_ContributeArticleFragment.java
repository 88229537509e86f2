/*
 * Registers injection for ArticleFragment by contributing its subcomponent's Factory to a map of
 * injector factories keyed by class.
 */
package ua.com.wl.core.di.modules.presentation;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ua.com.wl.presentation.screens.article.ArticleFragment;

@dagger.Module(subcomponents = MainFragmentsModule_ContributeArticleFragment.ArticleFragmentSubcomponent.class)
public abstract class MainFragmentsModule_ContributeArticleFragment {
    /**
     * The ClassKey and the subcomponent's type argument both name ArticleFragment; they must match
     * for dispatch by runtime class to reach this factory.
     */
    @Binds
    @IntoMap
    @ClassKey(ArticleFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
        ArticleFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface ArticleFragmentSubcomponent extends AndroidInjector<ArticleFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ArticleFragment> {
        }
    }
}
