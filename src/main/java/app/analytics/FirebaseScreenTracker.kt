package app.analytics

import app.lifecycle.ActiveActivityHolder
import app.tracking.ScreenTracker
import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseScreenTracker(
    private val firebaseAnalytics: FirebaseAnalytics,
    private val activeActivityHolder: ActiveActivityHolder
) : ScreenTracker {

    override fun trackScreen(screenName: String) {
        // Skips tracking when no activity is current, since setCurrentScreen needs one.
        val activity = activeActivityHolder.currentActivity() ?: return
        // The screen name is passed as both the screen name and the class override.
        firebaseAnalytics.setCurrentScreen(activity, screenName, screenName)
    }
}
