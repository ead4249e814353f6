/*
 * Gives short haptic feedback: both public methods pass a fixed duration and amplitude to one
 * private helper, which picks the one-shot effect API on Android O and later and the duration-only
 * call on older releases.
 */
package app.media

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator

object VibrationHelper {

    @SuppressLint("MissingPermission", "NewApi")
    private fun vibrate(context: Context?, milliseconds: Long, amplitude: Int) {
        // A null context, or no vibrator service, ends in a NullPointerException here.
        val vibrator: Vibrator =
            (context?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?)!!
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(milliseconds, amplitude))
        } else {
            // Before API 26 the amplitude has no effect; only the duration applies.
            vibrator.vibrate(milliseconds)
        }
    }

    fun vibrateDefault(context: Context?) {
        vibrate(context, milliseconds = 100, amplitude = 50)
    }

    fun vibrateBriefly(context: Context?) {
        vibrate(context, milliseconds = 50, amplitude = 50)
    }
}
