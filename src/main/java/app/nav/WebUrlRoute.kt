/*
 * Builds an implicit VIEW intent for the parsed URL, so the system picks the handler.
 */
package app.nav

import android.content.Context
import android.content.Intent
import android.net.Uri
import routing.IntentFactory

class WebUrlRoute(
    private val url: String
) : IntentFactory() {
    override fun createIntent(context: Context): Intent {
        return Intent(Intent.ACTION_VIEW, Uri.parse(url))
    }
}
