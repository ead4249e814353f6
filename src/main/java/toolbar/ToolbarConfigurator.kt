package toolbar

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import `is`.mdk.app.R

/**
 * Sets up the title bar of a screen: its title and whether it offers a way back.
 */
class ToolbarConfigurator private constructor(private val activity: AppCompatActivity) {

    private var title: CharSequence = ""
    private var backEnabled = false

    fun title(title: CharSequence) = apply { this.title = title }

    fun backEnabled(enabled: Boolean) = apply { backEnabled = enabled }

    fun show() {
        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
        activity.setSupportActionBar(toolbar)
        activity.title = title
        // Set on the bar too: AppCompat hands the activity's title to the bar only while the bar's own
        // title is unset, so the activity's title alone can leave the bar empty or later blank it.
        activity.supportActionBar?.title = title
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(backEnabled)
        toolbar.setNavigationOnClickListener { activity.finish() }
    }

    companion object {
        fun of(activity: AppCompatActivity) = ToolbarConfigurator(activity)
    }
}
