/*
 * Launches an activity resolved from this class with one boolean extra; rebuilding from an Intent
 * reads it back, defaulting to false as the primary constructor does.
 */
package app.nav

class OpenLoginEvent(val enabled: Boolean = false) : routing.BaseRoute() {

    override fun createIntent(context: android.content.Context): android.content.Intent {
        val result = android.content.Intent(context, values.AppDependencies.instance.activityRoutes().resolve(OpenLoginEvent::class) as Class<*>)
        result.putExtra("EXTRA_FIRST", enabled)
        return result
    }

    constructor(intent: android.content.Intent) : this(intent.getBooleanExtra("EXTRA_FIRST", false))

}
