/*
 * Returns an explicit Intent targeting the ShortcutFeature class for the given context.
 */
package app.shortcut

import android.content.Intent

class ShortcutIntentProvider : e30.IntentFactory() {
    override fun createIntent(context: android.content.Context): Intent {
        return Intent(context, ShortcutFeature::class.java)
    }
}
