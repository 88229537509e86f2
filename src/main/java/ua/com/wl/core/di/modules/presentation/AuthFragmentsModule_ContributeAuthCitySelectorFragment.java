/*
 * Registers injection for AuthCitySelectorFragment: the nested subcomponent injects it, and its
 * Factory goes into the class-keyed map of injector factories.
 */
package ua.com.wl.core.di.modules.presentation;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ua.com.wl.presentation.screens.auth.city_selector.AuthCitySelectorFragment;

@dagger.Module(subcomponents = AuthFragmentsModule_ContributeAuthCitySelectorFragment.AuthCitySelectorFragmentSubcomponent.class)
public abstract class AuthFragmentsModule_ContributeAuthCitySelectorFragment {
    @Binds
    @IntoMap
    @ClassKey(AuthCitySelectorFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AuthCitySelectorFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface AuthCitySelectorFragmentSubcomponent extends AndroidInjector<AuthCitySelectorFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AuthCitySelectorFragment> {
        }
    }
}
