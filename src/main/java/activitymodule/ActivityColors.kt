package activitymodule

import `is`.mdk.app.R

/**
 * Colours of the user activity screen.
 */
object ActivityColors {
    val REFRESH_START = R.color.user_activity_refresh_start
    val REFRESH_END = R.color.user_activity_refresh_end
    val TEXT_COLOR = R.color.user_activity_link_text
}
