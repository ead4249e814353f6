package ui.activity

import android.content.Context
import activity.ActiveActivityHolder
import navigation.GlobalNavigator

/**
 * [GlobalNavigator] that keeps a reference to the [ActiveActivityHolder]
 *
 * @param context context for navigation
 * @param activityHolder holder of the currently active activity
 */
class ActivityLinkHandler(
        context: Context,
        private val activityHolder: ActiveActivityHolder
) : GlobalNavigator(context, activityHolder)
