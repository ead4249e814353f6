/*
 * Launches an activity resolved from this class with one boolean extra, defaulting to false.
 */
package app.nav

class StartScreen(val enabled: Boolean = false) : routing.BaseRoute() {

    override fun createIntent(context: android.content.Context): android.content.Intent {
        val result = android.content.Intent(context, values.AppDependencies.instance.activityRoutes().resolve(StartScreen::class) as Class<*>)
        // CLEAR_TASK works only together with NEW_TASK; together they finish the task's current
        // activities first, so Back cannot return to them.
        result.addFlags(android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK or android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
        result.putExtra("EXTRA_FIRST", enabled)
        return result
    }

    constructor(intent: android.content.Intent) : this(intent.getBooleanExtra("EXTRA_FIRST", false))

}
