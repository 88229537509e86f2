/*
 * Turns lifecycle events into the story screen's resumed flag. The flag is true after an event
 * whose target state is RESUMED, so ON_RESUME sets it, and ON_PAUSE, which targets STARTED, clears
 * it.
 */
package ua.com.wl.presentation.screens.stories.story;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

/**
 * The story screen's lifecycle handler under the name that StoryLifecycleObserver calls: the
 * shared state holds whether the screen is resumed (the story counts as seen while it is).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class StoryScreenKt$StoryScreen$2 {
  // Not instantiable; the handler is a static method.
  private StoryScreenKt$StoryScreen$2() {
  }

  public static void onLifecycleEvent(MutableState state, LifecycleOwner owner, Lifecycle.Event event) {
    state.setValue(event.getTargetState().isAtLeast(Lifecycle.State.RESUMED));
  }
}
