package app.nav

import android.content.Context
import android.content.Intent
import routing.IntentFactory
import values.AppDependencies

/**
 * Opens the activity class registered for this route, with no extras.
 */
class SimpleActivityRoute : IntentFactory() {
    override fun createIntent(context: Context): Intent {
        // The class is resolved per call through the shared dependency container, not fixed here.
        return Intent(context, AppDependencies.instance.activityRoutes().resolve(SimpleActivityRoute::class))
    }
}
