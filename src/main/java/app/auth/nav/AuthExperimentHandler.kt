/*
 * Closes the current activity first, then opens the start screen through the activity navigator.
 */
package app.auth.nav

import navigation.ActivityNavigator
import app.nav.StartScreen
import app.state.BooleanValue

class AuthExperimentHandler(
    private val activityNavigator: ActivityNavigator
) {

    fun openAuthScreen(authScreenExperiment: BooleanValue) {
        activityNavigator.finish()
        activityNavigator.navigate(StartScreen())
    }

}
