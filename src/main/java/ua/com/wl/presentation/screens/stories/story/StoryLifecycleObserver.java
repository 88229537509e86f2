/*
 * Forwards each lifecycle event of an owner to StoryScreenKt$StoryScreen$2.onLifecycleEvent,
 * together with the Compose MutableState given when it was constructed.
 */
package ua.com.wl.presentation.screens.stories.story;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class StoryLifecycleObserver implements LifecycleEventObserver {
    /**
     * The same object is passed on with every event.
     */
    public final MutableState state;

    public StoryLifecycleObserver(MutableState state) {
        this.state = state;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        StoryScreenKt$StoryScreen$2.onLifecycleEvent(this.state, lifecycleOwner, event);
    }
}
