/*
 * Builds an argument-free intent for whichever activity class the route registry maps to
 * EmptyActivityRoute.
 */
package app.nav

import android.content.Context
import android.content.Intent
import routing.IntentFactory
import values.AppDependencies

class EmptyActivityRoute : IntentFactory() {
    override fun createIntent(context: Context): Intent {
        return Intent(context, AppDependencies.instance.activityRoutes().resolve(EmptyActivityRoute::class))
    }
}
