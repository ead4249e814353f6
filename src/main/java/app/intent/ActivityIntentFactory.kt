/*
 * Builds an explicit Intent that names TargetActivity as its component class, taking the package
 * from the given Context.
 */
package app.intent

import android.content.Context
import android.content.Intent
import intents.IntentFactory

class ActivityIntentFactory : IntentFactory() {
    override fun createIntent(context: Context): Intent {
        return Intent(context, TargetActivity::class.java)
    }
}
