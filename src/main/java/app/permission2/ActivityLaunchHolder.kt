/*
 * Keeps an activity navigator and an activity provider as private constructor properties and
 * declares nothing else.
 */
package app.permission2

import activity.ActivityProvider
import navigation.ActivityNavigator

class ActivityLaunchHolder(
    private val activityNavigator : ActivityNavigator,
    private val activityProvider : ActivityProvider
)
