/*
 * A BaseRoute with no arguments, whose intent targets the activity the registry maps to
 * PlainRoute.
 */
package app.nav

import android.content.Context
import android.content.Intent
import routing.BaseRoute
import values.AppDependencies

class PlainRoute : BaseRoute() {
    override fun createIntent(context: Context): Intent = Intent(context, AppDependencies.instance.activityRoutes().resolve(PlainRoute::class))
}
