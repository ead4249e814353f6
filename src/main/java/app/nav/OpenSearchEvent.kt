/*
 * Builds an Intent with no extras for the activity resolved from this class; setFlags leaves
 * FLAG_ACTIVITY_NO_ANIMATION as its only flag.
 */
package app.nav

class OpenSearchEvent : routing.IntentFactory() {

    override fun createIntent(context: android.content.Context): android.content.Intent {
        val result = android.content.Intent(context, values.AppDependencies.instance.activityRoutes().resolve(OpenSearchEvent::class) as Class<*>)
        result.setFlags(android.content.Intent.FLAG_ACTIVITY_NO_ANIMATION)
        return result
    }

}
