/*
 * Gives an open, no-op implementation of Application.ActivityLifecycleCallbacks, so registering it
 * with an Application has no effect until a subclass fills in one of the seven overridden
 * callbacks.
 */
package app.core2

import android.app.Activity
import android.app.Application
import android.os.Bundle

// Empty callbacks; subclasses override only the events they need.
open class ActivityLifecycleLogger : Application.ActivityLifecycleCallbacks {

    /**
     * The framework passes a null savedInstanceState on first creation and a non-null one when the
     * activity is re-created from saved state.
     */
    override fun onActivityCreated(
        activity: Activity,
        savedInstanceState: Bundle?
    ) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(
        activity: Activity,
        outState: Bundle
    ) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}
