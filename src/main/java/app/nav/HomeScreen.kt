package app.nav

import android.content.Context
import android.content.Intent
import app.di.AppDependencies
import app.route.IntentFactory

class HomeScreen : IntentFactory() {

    /**
     * Context is nullable here, unlike the other routes, and is handed to the Intent constructor
     * as is.
     */
    override fun intent(context: Context?): Intent {
        return Intent(context, AppDependencies.activities().classFor(HomeScreen::class))
    }
}
