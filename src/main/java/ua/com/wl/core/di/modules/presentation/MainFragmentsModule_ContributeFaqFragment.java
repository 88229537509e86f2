/*
 * Registers injection for FaqFragment by contributing its subcomponent's Factory to a class-keyed
 * injector factory map.
 */
package ua.com.wl.core.di.modules.presentation;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ua.com.wl.presentation.screens.faq.FaqFragment;

@dagger.Module(subcomponents = MainFragmentsModule_ContributeFaqFragment.FaqFragmentSubcomponent.class)
public abstract class MainFragmentsModule_ContributeFaqFragment {
    /**
     * The ClassKey FaqFragment.class matches the type the subcomponent injects, so dispatch by
     * runtime class reaches this Factory.
     */
    @Binds
    @IntoMap
    @ClassKey(FaqFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FaqFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface FaqFragmentSubcomponent extends AndroidInjector<FaqFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<FaqFragment> {
        }
    }
}
