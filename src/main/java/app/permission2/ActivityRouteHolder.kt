package app.permission2

import app.activity.ActivityProvider
import app.navigation.ActivityNavigator

/**
 * Keeps the navigator paired with the activity provider it uses.
 */
class ActivityRouteHolder(
    private val activityNavigator : ActivityNavigator,
    private val activityProvider : ActivityProvider
)
