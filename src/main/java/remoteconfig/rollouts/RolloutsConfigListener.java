/*
 * Acts as a success callback that reads the active config from a held task. It turns that config
 * into a rollouts state through the subscriptions handler's factory, then hands the state to the
 * subscriber by queuing a RolloutsStateRunnable on the handler's executor. The subscriber is
 * therefore called on whatever thread that executor uses, not inside this callback.
 */
package remoteconfig.rollouts;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.rollouts.RolloutsStateSubscriptionsHandler;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsState;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber;

public final class RolloutsConfigListener implements OnSuccessListener {

  public final RolloutsStateSubscriptionsHandler handler;
  public final Task task;
  public final RolloutsStateSubscriber listener;

  public RolloutsConfigListener(RolloutsStateSubscriptionsHandler handler, Task task, CrashlyticsRemoteConfigListener listener) {
    this.handler = handler;
    this.task = task;
    this.listener = listener;
  }

  @Override
  public final void onSuccess(Object obj) {
    Task task = this.task;
    RolloutsStateSubscriber rolloutsStateSubscriber = listener;
    RolloutsStateSubscriptionsHandler rolloutsStateSubscriptionsHandler = handler;
    try {
      ConfigContainer activeConfigs = (ConfigContainer) task.getResult();
      // A null config publishes nothing, and no subscriber call is scheduled.
      if (activeConfigs != null) {
        RolloutsState rolloutsState = rolloutsStateSubscriptionsHandler.rolloutsStateFactory.getActiveRolloutsState(activeConfigs);
        rolloutsStateSubscriptionsHandler.executor.execute(new RolloutsStateRunnable(rolloutsStateSubscriber, rolloutsState, 1));
      }
    } catch (FirebaseRemoteConfigException e) {
      // A FirebaseRemoteConfigException from building the state is logged as a warning and not
      // rethrown, so the failure stays inside this callback.
      Log.w("FirebaseRemoteConfig", "Exception publishing RolloutsState to subscriber. Continuing to listen for changes.", e);
    }
  }
}
