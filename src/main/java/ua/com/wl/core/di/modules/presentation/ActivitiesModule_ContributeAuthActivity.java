/*
 * Lets a dispatching Android injector inject AuthActivity: the nested subcomponent does the
 * injection, and its Factory is placed in a map keyed by the activity class.
 */
package ua.com.wl.core.di.modules.presentation;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ua.com.wl.presentation.screens.auth.AuthActivity;

@dagger.Module(subcomponents = ActivitiesModule_ContributeAuthActivity.AuthActivitySubcomponent.class)
public abstract class ActivitiesModule_ContributeAuthActivity {
    @Binds
    @IntoMap
    @ClassKey(AuthActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AuthActivitySubcomponent.Factory builder);


    @Subcomponent
    public interface AuthActivitySubcomponent extends AndroidInjector<AuthActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AuthActivity> {
        }
    }
}
