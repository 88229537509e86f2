/*
 * Gives one-off feedback: a vibration of the given length when the device has a vibrator, then the
 * standard key click if asked.
 */
package ua.com.wl.data.system

import android.content.Context
import android.media.AudioManager
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator

/** The short feedback of a picker's turn: a vibration and, where asked, the click sound. */
object SoundHelper {

    fun playFeedback(context: Context, durationMillis: Int, withSound: Boolean) {
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
        // When the service is missing or the device has no vibrator, the vibration is skipped, but
        // the sound still plays.
        if (vibrator?.hasVibrator() == true) {
            // VibrationEffect exists from API 26; older devices take the plain duration.
            if (Build.VERSION.SDK_INT >= 26) {
                vibrator.vibrate(VibrationEffect.createOneShot(durationMillis.toLong(), VibrationEffect.DEFAULT_AMPLITUDE))
            } else {
                @Suppress("DEPRECATION")
                vibrator.vibrate(durationMillis.toLong())
            }
        }
        if (withSound) {
            (context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager)?.playSoundEffect(AudioManager.FX_KEY_CLICK)
        }
    }
}
