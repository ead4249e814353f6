package app.analytics3

/**
 * Receives the name of each screen the user opens.
 */
interface Tracker {
    fun trackScreen(screenName: String)
}
