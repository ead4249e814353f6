/*
 * Opens an activity resolved from this class with one long id, by default Language.RU's id; when
 * rebuilt from an Intent, a missing id becomes 0.
 */
package app.nav

import app.country.Language

class OpenTopicsCommand(val id: Long = Language.RU.id) : routing.BaseRoute() {

    override fun createIntent(context: android.content.Context): android.content.Intent {
        val result = android.content.Intent(context, values.AppDependencies.instance.activityRoutes().resolve(OpenTopicsCommand::class) as Class<*>)
        result.putExtra("EXTRA_FIRST", id)
        return result
    }

    constructor(intent: android.content.Intent) : this(intent.getLongExtra("EXTRA_FIRST", 0L))

}
