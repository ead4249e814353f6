package windowsetup

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import `is`.mdk.app.R

/**
 * Sets up a screen's window: when enabled, the screen's toolbar (search_toolbar) becomes its
 * action bar, which shows the screen's options menu.
 */
class WindowSetup private constructor(private val activity: AppCompatActivity) {

    private var enabled = false

    fun setEnabled(enabled: Boolean): WindowSetup = apply { this.enabled = enabled }

    fun commit() {
        if (!enabled) return
        val toolbar = activity.findViewById<Toolbar>(R.id.search_toolbar) ?: return
        activity.setSupportActionBar(toolbar)
    }

    companion object {
        fun with(activity: AppCompatActivity): WindowSetup = WindowSetup(activity)
    }
}
