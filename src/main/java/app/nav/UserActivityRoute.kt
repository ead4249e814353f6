package app.nav

import android.content.Context
import android.content.Intent
import `is`.mdk.app.domain.user.UserActivity
import routing.BaseRoute
import values.AppDependencies

/**
 * Route to the details of a user's activity.
 */
class UserActivityRoute(
    val activity: UserActivity,
    val showAll: Boolean
) : BaseRoute() {

    override fun createIntent(context: Context): Intent =
        Intent(context, AppDependencies.instance.activityRoutes().resolve(UserActivityRoute::class)).apply {
            putExtra(EXTRA_FIRST, activity)
            putExtra(EXTRA_SECOND, showAll)
        }
}
