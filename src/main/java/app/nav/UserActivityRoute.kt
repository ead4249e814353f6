package app.nav

import android.content.Context
import android.content.Intent
import `is`.mdk.app.domain.user.UserActivity
import routing.BaseRoute
import values.AppDependencies

/**
 * Route to the details of a user's activity: the activity already loaded, and whether the boosts
 * sheet opens with the first load.
 */
class UserActivityRoute(
    val params: UserActivity,
    val activityClass: Boolean
) : BaseRoute() {

    constructor(intent: Intent) : this(
        intent.getSerializableExtra(EXTRA_FIRST) as UserActivity,
        intent.getBooleanExtra(EXTRA_SECOND, false)
    )

    override fun createIntent(context: Context): Intent =
        Intent(context, AppDependencies.instance.activityRoutes().resolve(UserActivityRoute::class)).apply {
            putExtra(EXTRA_FIRST, params)
            putExtra(EXTRA_SECOND, activityClass)
        }
}
