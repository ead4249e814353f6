/*
 * Builds an argument-free intent for whichever activity class the route registry maps to
 * NoArgsActivityRoute.
 */
package app.nav

import android.content.Context
import android.content.Intent
import routing.IntentFactory
import values.AppDependencies

class NoArgsActivityRoute : IntentFactory() {
    override fun createIntent(context: Context): Intent {
        return Intent(context, AppDependencies.instance.activityRoutes().resolve(NoArgsActivityRoute::class))
    }
}
