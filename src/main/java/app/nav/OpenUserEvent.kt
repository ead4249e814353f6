/*
 * Sends a TopUsersInfoBundle and a showAll flag to an activity resolved from this class, and
 * rebuilds the route from such an Intent.
 */
package app.nav

import app.explore.TopUsersInfoBundle

class OpenUserEvent(val topUsersInfo: TopUsersInfoBundle = TopUsersInfoBundle(), val showAll: Boolean = true) : routing.BaseRoute() {

    override fun createIntent(context: android.content.Context): android.content.Intent {
        val result = android.content.Intent(context, values.AppDependencies.instance.activityRoutes().resolve(OpenUserEvent::class) as Class<*>)
        result.putExtra("EXTRA_FIRST", topUsersInfo)
        result.putExtra("EXTRA_SECOND", showAll)
        return result
    }

    /**
     * The bundle is cast without a check, so an Intent without it throws; a missing flag reads as
     * true, matching the primary constructor's default.
     */
    constructor(intent: android.content.Intent) : this(intent.getSerializableExtra("EXTRA_FIRST") as TopUsersInfoBundle, intent.getBooleanExtra("EXTRA_SECOND", true))

}
