/*
 * Sets the allowed capture policy on a caller-supplied audio attributes builder.
 */
package audio;

import android.media.AudioAttributes;

public abstract class AudioCapturePolicyHelper {
    public static void applyCapturePolicy(AudioAttributes.Builder builder) {
        builder.setAllowedCapturePolicy(1);
    }
}
