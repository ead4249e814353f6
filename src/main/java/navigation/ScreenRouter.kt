/*
 * Produces explicit intents whose target component is the ScreenKey class, using whatever context
 * is passed in.
 */
package navigation

import android.content.Context
import android.content.Intent
import routing.IntentFactory

class ScreenRouter: IntentFactory() {
    override fun createIntent(context: Context): Intent =
        Intent(context, ScreenKey::class.java)
}
