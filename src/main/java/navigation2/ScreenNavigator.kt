/*
 * Builds an explicit Intent that opens ScreenActivity from the given Context, with no extras
 * added.
 */
package navigation2

import android.content.Context
import android.content.Intent
import routing.IntentFactory

class ScreenNavigator : IntentFactory() {

    override fun createIntent(context: Context): Intent {
        return Intent(context, ScreenActivity::class.java)
    }
}
