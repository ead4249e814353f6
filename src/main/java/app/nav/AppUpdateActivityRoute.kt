/*
 * Carries a message to the activity registered for this route, as one intent extra.
 */
package app.nav

import android.content.Context
import android.content.Intent
import routing.BaseRoute
import values.AppDependencies

data class AppUpdateActivityRoute(
    val message: String,
) : BaseRoute() {
    constructor(intent: Intent) : this(
        message = intent.getStringExtra(EXTRA_FIRST).toString()
    )

    override fun createIntent(context: Context): Intent = Intent(context, AppDependencies.instance.activityRoutes().resolve(AppUpdateActivityRoute::class)).apply {
        putExtra(EXTRA_FIRST, message)
    }
}
