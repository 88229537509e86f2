/*
 * Populates four fields of MainActivity from providers: the DispatchingAndroidInjector, the
 * EventsCenter typed on Event, the ViewModelProvider.Factory and the NetworkStatusTracker.
 * injectMembers fetches each value in that fixed order and routes it through one public static
 * setter per field. Those setters can also be called directly to place chosen instances on an
 * activity.
 */
package ua.com.wl.presentation.screens.main;

import androidx.lifecycle.ViewModelProvider;
import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;
import ua.com.wl.dlp.domain.interactors.events.Event;
import ua.com.wl.dlp.domain.interactors.events.publisher.EventsCenter;
import ua.com.wl.utils.NetworkStatusTracker;

/**
 * Dagger-generated members injector for MainActivity: its fragments' injector, its events center,
 * the view-model factory and the network tracker.
 */
@DaggerGenerated
@QualifierMetadata
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * There is one provider per injected field. None is read until injectMembers runs, so building
   * this injector resolves no dependency.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;
  private final Provider<EventsCenter<Event>> eventsCenterProvider;
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
  private final Provider<NetworkStatusTracker> networkStatusTrackerProvider;

  public MainActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<EventsCenter<Event>> eventsCenterProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<NetworkStatusTracker> networkStatusTrackerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.eventsCenterProvider = eventsCenterProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.networkStatusTrackerProvider = networkStatusTrackerProvider;
  }

  /**
   * The order matters when a provider fails: if a later get throws, fields assigned earlier keep
   * their new values and later fields keep whatever they held before.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    injectAndroidInjector(instance, androidInjectorProvider.get());
    // The value is an EventsCenter parameterized by Event, so the activity's field must accept
    // EventsCenter<Event> for the setter's assignment to compile.
    injectEventsCenter(instance, eventsCenterProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectNetworkStatusTracker(instance, networkStatusTrackerProvider.get());
  }

  /**
   * Each setter writes its field directly with no check. A null activity throws
   * NullPointerException, and a null value is stored unchanged.
   */
  @InjectedFieldSignature("ua.com.wl.presentation.screens.main.MainActivity.androidInjector")
  public static void injectAndroidInjector(MainActivity instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }

  @InjectedFieldSignature("ua.com.wl.presentation.screens.main.MainActivity.eventsCenter")
  public static void injectEventsCenter(MainActivity instance, EventsCenter<Event> eventsCenter) {
    instance.eventsCenter = eventsCenter;
  }

  @InjectedFieldSignature("ua.com.wl.presentation.screens.main.MainActivity.viewModelFactory")
  public static void injectViewModelFactory(MainActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("ua.com.wl.presentation.screens.main.MainActivity.networkStatusTracker")
  public static void injectNetworkStatusTracker(MainActivity instance,
      NetworkStatusTracker networkStatusTracker) {
    instance.networkStatusTracker = networkStatusTracker;
  }
}
