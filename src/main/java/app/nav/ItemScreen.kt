/*
 * Route carrying one optional FriendsInfo under EXTRA_FIRST. The Intent constructor reads back
 * what createIntent writes and yields null when the extra is absent.
 */
package app.nav

import android.content.Context
import android.content.Intent
import values.AppDependencies
import app.friends.FriendsInfo
import routing.BaseRoute

class ItemScreen(val item: FriendsInfo?): BaseRoute() {

    constructor(intent: Intent) : this(
        intent.getSerializableExtra("EXTRA_FIRST") as? FriendsInfo
    )

    override fun createIntent(context: Context): Intent {
        return Intent(context, AppDependencies.activityRoutes().resolve(ItemScreen::class))
            .putExtra("EXTRA_FIRST", item)
    }

}
