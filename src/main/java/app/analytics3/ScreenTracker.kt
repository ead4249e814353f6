/*
 * Forwards each screen name to every wrapped tracker, in list order.
 */
package app.analytics3

class ScreenTracker(private val screenTrackers: List<Tracker>) : Tracker {

    override fun trackScreen(screenName: String) {
        screenTrackers.forEach { it.trackScreen(screenName) }
    }

}
