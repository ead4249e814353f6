package app.info

import android.content.Context
import android.content.Intent
import `is`.mdk.app.f_profile.info.InfoActivityView
import intents.IntentFactory

/**
 * Builds an explicit intent that opens InfoActivityView.
 */
class InfoActivityIntentFactory : IntentFactory() {
    override fun createIntent(context: Context): Intent {
        return Intent(context, InfoActivityView::class.java)
    }
}
