/*
 * Builds a plain Intent, with no extras or flags, for the activity resolved from this class.
 */
package app.nav

class VideoPlayerRoute : routing.IntentFactory() {

    override fun createIntent(context: android.content.Context): android.content.Intent {
        return android.content.Intent(context, values.AppDependencies.instance.activityClasses().resolve(VideoPlayerRoute::class) as Class<*>)
    }

}
