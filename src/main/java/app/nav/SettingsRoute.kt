/*
 * Builds the settings activity's intent from a user id and an own-profile flag, and reads both
 * back from such an intent.
 */
package app.nav

import android.content.Context
import android.content.Intent

import routing.BaseRoute
import values.AppDependencies

/**
 * Route to the settings opened from a profile.
 */
class SettingsRoute(
    val userId: Long,
    val isOwnProfile: Boolean
) : BaseRoute() {

    /**
     * A missing extra reads back as user 0 and not own.
     */
    constructor(intent: Intent) : this(intent.getLongExtra(EXTRA_FIRST, 0L), intent.getBooleanExtra(EXTRA_SECOND, false))

    override fun createIntent(context: Context): Intent =
        Intent(context, AppDependencies.instance.activityRoutes().resolve(SettingsRoute::class)).apply {
            putExtra(EXTRA_FIRST, userId)
            putExtra(EXTRA_SECOND, isOwnProfile)
        }
}
