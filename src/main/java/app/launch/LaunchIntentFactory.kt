/*
 * Builds an explicit Intent that opens LaunchActivity from the given context.
 */
package app.launch

import android.content.Context
import android.content.Intent
import app.intent.IntentFactory

/**
 * Фабрика для создания интента лаунчера
 *
 */
class LaunchIntentFactory : IntentFactory() {

    override fun createIntent(context: Context): Intent {
        return Intent(context, LaunchActivity::class.java)
    }
}
