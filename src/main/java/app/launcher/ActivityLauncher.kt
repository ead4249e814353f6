/*
 * Builds an explicit Intent that opens the LaunchTarget class from the given context.
 */
package app.launcher

import android.content.Context
import android.content.Intent
import app.navigation.IntentFactory

class ActivityLauncher : IntentFactory() {
    override fun createIntent(context: Context): Intent {
        return Intent(context, LaunchTarget::class.java)
    }
}
