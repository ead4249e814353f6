/*
 * Carries a user id and a profile flag to the activity that the app's route registry resolves for
 * this class, writing both as intent extras.
 */
package app.boards

import android.content.Context
import android.content.Intent
import routing.BaseRoute
import values.AppDependencies

class FollowedTagsRoute(val userId: Long, val myProfile: Boolean) : BaseRoute() {

    override fun createIntent(context: Context): Intent {
        val intent = Intent(context, AppDependencies.instance.activityRoutes().resolve(FollowedTagsRoute::class))
        intent.putExtra("EXTRA_FIRST", userId)
        intent.putExtra("EXTRA_SECOND", myProfile)
        return intent
    }

    /**
     * Reads back the extras createIntent writes; missing extras give 0 and false.
     */
    constructor(intent: Intent) : this(
        intent.getLongExtra("EXTRA_FIRST", 0),
        intent.getBooleanExtra("EXTRA_SECOND", false)
    )
}
