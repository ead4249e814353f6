/*
 * Builds the Intent that opens whichever activity class the app-wide route table returns for this
 * factory's class.
 */
package app.info

import android.content.Context
import android.content.Intent
import routing.IntentFactory
import values.AppDependencies

class InfoActivityIntentFactory : IntentFactory() {
    override fun createIntent(context: Context): Intent {
        return Intent(context, AppDependencies.instance.activityRoutes().resolve(InfoActivityIntentFactory::class))
    }
}
