package app.nav

import android.content.Context
import android.content.Intent
import android.provider.Settings
import routing.IntentFactory

/**
 * Opens the system settings page of this app's notifications.
 */
class SettingsRedirectRoute : IntentFactory() {

    override fun createIntent(context: Context): Intent =
        Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
}
