package activity

import android.app.Activity
import app.core2.ActivityLifecycleLogger

/**
 * Holds the activity that is currently in the foreground: registered by the App as activity
 * lifecycle callbacks, it takes the activity on resume and lets it go on pause.
 */
class ActiveActivityHolder : ActivityLifecycleLogger() {

    /** The resumed activity, or null while none is in the foreground. */
    var activity: Activity? = null
        private set

    override fun onActivityResumed(activity: Activity) {
        this.activity = activity
    }

    override fun onActivityPaused(activity: Activity) {
        if (this.activity === activity) {
            this.activity = null
        }
    }
}
