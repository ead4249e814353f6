/*
 * Supplies default experiment attributes keyed by string resources: auth screen and keyboard off,
 * paged feed on.
 */
package app.settings2

import android.content.Context
import app.experiment.ExperimentAttributes
import `is`.mdk.app.R

class FeatureFlagDefaults (context: Context) : ExperimentAttributes {
    /**
     * Keys are resolved once, from the given context, at construction.
     */
    override val attributes: Map<String, Any> = mapOf(
        context.getString(R.string.is_auth_screen_enabled_key) to false,
        context.getString(R.string.show_keyboard_key) to false,
        context.getString(R.string.is_paged_feed_enabled_key) to true
    )
}
