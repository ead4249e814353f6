package app.nav

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import routing.IntentFactory

/**
 * The system page of this app's details, where a denied permission can be granted.
 */
class UnauthorizedScreen : IntentFactory() {

    override fun createIntent(context: Context): Intent =
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
}
