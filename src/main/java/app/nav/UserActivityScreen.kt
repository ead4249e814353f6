/*
 * Carries a UserActivity and a detail flag to an activity resolved from this class. The companion
 * offers two ready routes built on UserActivity.empty(), one for each flag value.
 */
package app.nav

import `is`.mdk.app.domain.user.UserActivity

class UserActivityScreen(val userActivity: UserActivity, val withDetails: Boolean) : routing.BaseRoute() {

    companion object UserActivityScreenFactory {

        fun createDefault(): routing.BaseRoute {
            return UserActivityScreen(UserActivity.empty(), false)
        }

        fun createDetailed(): routing.BaseRoute {
            return UserActivityScreen(UserActivity.empty(), true)
        }

    }

    override fun createIntent(context: android.content.Context): android.content.Intent {
        val result = android.content.Intent(context, values.AppDependencies.instance.activityRoutes().resolve(UserActivityScreen::class) as Class<*>)
        result.putExtra("EXTRA_FIRST", userActivity)
        result.putExtra("EXTRA_SECOND", withDetails)
        return result
    }

    /**
     * The activity extra is cast without a check, so an Intent without it throws; a missing flag
     * reads as false.
     */
    constructor(intent: android.content.Intent) : this(intent.getSerializableExtra("EXTRA_FIRST") as UserActivity, intent.getBooleanExtra("EXTRA_SECOND", false))

}
