package navigation

import android.content.Context
import android.content.Intent
import activity.ActiveActivityHolder
import routing.IntentFactory

/**
 * Navigator usable outside a screen: it starts activities from the foreground activity, which
 * the [ActiveActivityHolder] keeps.
 */
open class GlobalNavigator(
        private val context: Context,
        private val activityHolder: ActiveActivityHolder
) {

    /**
     * Opens the route's screen from the foreground activity; with none in the foreground, from
     * the application context as a new task.
     */
    fun navigate(route: IntentFactory) {
        val activity = activityHolder.activity
        if (activity != null) {
            activity.startActivity(route.createIntent(activity), route.getBundle())
        } else {
            context.startActivity(
                route.createIntent(context).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                route.getBundle()
            )
        }
    }
}
