/*
 * Passes one id to the registered activity as a long extra.
 */
package app.nav

import android.content.Context
import android.content.Intent
import app.country.Language
import routing.BaseRoute
import values.AppDependencies

class IdActivityRoute(
    val routeId: Long = Language.RU.id,
) : BaseRoute() {
    constructor(intent: Intent) : this(
        routeId = intent.getLongExtra(EXTRA_FIRST, 0)
    )

    override fun createIntent(context: Context): Intent = Intent(context, AppDependencies.instance.activityRoutes().resolve(IdActivityRoute::class)).apply {
        putExtra(EXTRA_FIRST, routeId)
    }
}
