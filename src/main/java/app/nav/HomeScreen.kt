/*
 * Builds an intent with no extras for whichever activity the route registry maps to HomeScreen.
 */
package app.nav

import android.content.Context
import android.content.Intent
import values.AppDependencies
import routing.IntentFactory

class HomeScreen : IntentFactory() {

    override fun createIntent(context: Context): Intent {
        return Intent(context, AppDependencies.instance.activityRoutes().resolve(HomeScreen::class))
    }
}
