/*
 * Makes MainActivity injectable through the dispatching injector by pairing a subcomponent that
 * injects it with a class-keyed map entry for that subcomponent's Factory.
 */
package ua.com.wl.core.di.modules.presentation;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ua.com.wl.presentation.screens.main.MainActivity;

@dagger.Module(subcomponents = ActivitiesModule_ContributeMainActivity.MainActivitySubcomponent.class)
public abstract class ActivitiesModule_ContributeMainActivity {

    /**
     * The ClassKey must name MainActivity, the type the subcomponent injects, because the
     * dispatching injector finds factories by the instance's class.
     */
    @Binds
    @IntoMap
    @ClassKey(MainActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            MainActivitySubcomponent.Factory factory);

    @Subcomponent
    public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MainActivity> {
        }
    }
}
