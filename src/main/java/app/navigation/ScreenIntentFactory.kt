/*
 * Builds an explicit Intent that opens ScreenActivity from the context it is given.
 */
package app.navigation

import android.content.Context
import android.content.Intent
import intentroute.IntentRoute

class ScreenIntentFactory : IntentRoute<Boolean>() {
    override fun createIntent(context: Context): Intent {
        return Intent(context, ScreenActivity::class.java)
    }
}
