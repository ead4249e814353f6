package theme

import android.app.Activity
import androidx.annotation.DrawableRes
import app.view.setStatusBarLight

/**
 * Sets the window's look for a screen drawn under the status bar: the background behind the bar
 * and whether the bar's icons are dark (light status bar).
 */
class ThemeBuilder private constructor(private val activity: Activity) {

    @DrawableRes
    private var backgroundRes = 0
    private var lightStatus = false

    fun setColorRes(@DrawableRes res: Int) = apply { backgroundRes = res }

    fun setLightStatus(light: Boolean) = apply { lightStatus = light }

    fun commit() {
        if (backgroundRes != 0) activity.window.setBackgroundDrawableResource(backgroundRes)
        activity.window.setStatusBarLight(lightStatus)
    }

    companion object {
        @JvmStatic
        fun with(activity: Activity) = ThemeBuilder(activity)
    }
}
