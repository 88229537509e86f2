/*
 * Delivers one rollouts state to one subscriber when run, calling onRolloutsStateChanged once.
 */
package remoteconfig.rollouts;

import com.google.firebase.remoteconfig.interop.rollouts.RolloutsState;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber;

public final class RolloutsStateRunnable implements Runnable {

  /**
   * Any int is accepted. Mode 0 and every other value lead to the same subscriber call, so the
   * mode does not change behavior.
   */
  public final int mode;
  public final RolloutsStateSubscriber subscriber;
  public final RolloutsState state;

  public RolloutsStateRunnable(RolloutsStateSubscriber subscriber, RolloutsState state, int mode) {
    this.mode = mode;
    this.subscriber = subscriber;
    this.state = state;
  }

  @Override
  public final void run() {
    int i = mode;
    RolloutsStateSubscriber subscriber = this.subscriber;
    RolloutsState state = this.state;
    switch (i) {
      case 0:
        subscriber.onRolloutsStateChanged(state);
        break;
      default:
        subscriber.onRolloutsStateChanged(state);
        break;
    }
  }
}
