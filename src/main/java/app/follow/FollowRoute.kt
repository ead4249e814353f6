/*
 * Carries a follow-list target across an Intent. createIntent writes the user id, follow type and
 * self flag as extras, and the Intent constructor reads them back under the same three keys.
 */
package app.follow

import android.content.Context
import android.content.Intent
import `is`.mdk.app.domain.user.FollowType
import routing.IntentFactory
import values.AppDependencies

/**
 * Route to the follow list screen of a user
 */
class FollowRoute(
        val userId: Long,
        val followType: FollowType = FollowType.FANS,
        val includeSelf: Boolean = false
) : IntentFactory() {

    /**
     * A missing id falls back to 0 and a missing flag to false, but the type extra is cast with no
     * fallback, so the intent must carry it.
     */
    constructor(intent: Intent) : this(
        intent.getLongExtra("EXTRA_FIRST", 0),
        intent.getSerializableExtra("EXTRA_SECOND") as FollowType,
        intent.getBooleanExtra("EXTRA_THIRD", false)
    )

    override fun createIntent(context: Context): Intent {
        // The target activity is looked up by this route class rather than named here.
        return Intent(context, AppDependencies.instance.activityRoutes().resolve(FollowRoute::class)).apply {
            putExtra("EXTRA_FIRST", userId)
            putExtra("EXTRA_SECOND", followType)
            putExtra("EXTRA_THIRD", includeSelf)
        }
    }
}
