/*
 * Reports a finished call's outcome to a callback: mode 0 delivers the value as a Response, and
 * any other mode delivers it as a Throwable failure. Both paths pass the wrapping
 * executorCallbackCall, not its delegate, to the callback.
 */
package retrofit2;

import java.io.IOException;

public final class ExecutorCallbackRunnable implements Runnable {

  public final int mode;

  public final DefaultCallAdapterFactory$ExecutorCallbackCall$1 call;
  public final Callback callback;
  public final Object value;

  public ExecutorCallbackRunnable(DefaultCallAdapterFactory$ExecutorCallbackCall$1 call, Callback callback, Object value, int i) {
    this.mode = i;
    this.call = call;
    this.callback = callback;
    this.value = value;
  }

  @Override
  public final void run() {
    int i = this.mode;
    Callback callback = this.callback;
    DefaultCallAdapterFactory$ExecutorCallbackCall$1 call = this.call;
    Object obj = this.value;
    switch (i) {
      case 0:
        Response response = (Response) obj;
        // A response that arrives after the delegate was canceled is reported as an IOException
        // "Canceled" failure instead of a success.
        if (call.executorCallbackCall.delegate.isCanceled()) {
          callback.onFailure(call.executorCallbackCall, new IOException("Canceled"));
          return;
        } else {
          callback.onResponse(call.executorCallbackCall, response);
          return;
        }
      default:
        // The value must be a Throwable here, or the cast throws ClassCastException.
        callback.onFailure(call.executorCallbackCall, (Throwable) obj);
        return;
    }
  }
}
