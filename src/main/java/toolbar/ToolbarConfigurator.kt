package toolbar

import android.app.Activity

/**
 * Sets up the title bar of a screen: its title and whether it offers a way back.
 */
class ToolbarConfigurator private constructor(private val activity: Activity) {

    private var title: CharSequence = ""
    private var backEnabled = false

    fun title(title: CharSequence) = apply { this.title = title }

    fun backEnabled(enabled: Boolean) = apply { backEnabled = enabled }

    fun show() {
        activity.title = title
        activity.actionBar?.setDisplayHomeAsUpEnabled(backEnabled)
    }

    companion object {
        fun of(activity: Activity) = ToolbarConfigurator(activity)
    }
}
