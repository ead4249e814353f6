package dialognavigation

import activity.ActivityProvider
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import component.ScreenComponent

/**
 * Dialog navigator of an activity screen: dialogs are shown in the activity that currently shows
 * the screen of the given persistent scope.
 */
class DialogNavigatorImpl(
    private val activityProvider: ActivityProvider,
    private val persistentScope: scope.Companion,
) : DialogNavigator {

    override fun showDialog(route: ScreenComponent) {
        val activity = activityProvider.get() as FragmentActivity
        val dialog = route.createFragment() as DialogFragment
        dialog.show(activity.supportFragmentManager, route.getScreenName())
    }

    override fun close(route: ScreenComponent) {
        val activity = activityProvider.get() as FragmentActivity
        (activity.supportFragmentManager.findFragmentByTag(route.getScreenName()) as? DialogFragment)?.dismiss()
    }
}
