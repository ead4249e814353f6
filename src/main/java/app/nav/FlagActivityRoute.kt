/*
 * Hands a single boolean flag to the registered activity; a missing extra reads back as false,
 * matching the constructor default.
 */
package app.nav

import android.content.Context
import android.content.Intent
import routing.BaseRoute
import values.AppDependencies

class FlagActivityRoute(
    val flag: Boolean = false,
) : BaseRoute() {
    constructor(intent: Intent) : this(
        flag = intent.getBooleanExtra(EXTRA_FIRST, false)
    )

    override fun createIntent(context: Context): Intent = Intent(context, AppDependencies.instance.activityRoutes().resolve(FlagActivityRoute::class)).apply {
        putExtra(EXTRA_FIRST, flag)
    }
}
