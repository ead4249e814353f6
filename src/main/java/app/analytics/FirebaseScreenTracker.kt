/*
 * Reports screen views to Firebase Analytics against the active activity, passing the screen name
 * as both name and class override.
 */
package app.analytics

import activity.ActiveActivityHolder
import app.analytics3.Tracker
import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseScreenTracker(
    private val firebaseAnalytics: FirebaseAnalytics,
    private val activeActivityHolder: ActiveActivityHolder
) : Tracker {

    override fun trackScreen(screenName: String) {
        // Skipped silently when no activity is active.
        val activity = activeActivityHolder.activity ?: return
        firebaseAnalytics.setCurrentScreen(activity, screenName, screenName)
    }
}
