/*
 * Carries a user id and an own-profile flag into the favourites activity and reads them back out
 * of its intent.
 */
package prideto

import android.content.Context
import android.content.Intent
import `is`.mdk.app.f_profile.faved.PrideToActivityView
import routing.IntentFactory

class PrideToRoute(val userId: Long, val myProfile: Boolean) : IntentFactory() {

    /**
     * Missing extras fall back to user id 0 and false.
     */
    constructor(intent: Intent) : this(
        intent.getLongExtra("EXTRA_FIRST", 0L),
        intent.getBooleanExtra("EXTRA_SECOND", false)
    )

    override fun createIntent(context: Context): Intent =
        Intent(context, PrideToActivityView::class.java).apply {
            putExtra("EXTRA_FIRST", userId)
            putExtra("EXTRA_SECOND", myProfile)
        }
}
