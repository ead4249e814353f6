package app.nav

import android.content.Context
import android.content.Intent
import routing.IntentFactory
import values.AppDependencies

/**
 * Opens the notification (push) settings page, with no extras.
 */
class SettingsNotificationRoute : IntentFactory() {
    override fun createIntent(context: Context): Intent =
        Intent(context, AppDependencies.instance.activityRoutes().resolve(SettingsNotificationRoute::class))
}
