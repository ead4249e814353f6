package activitymodule

import `is`.mdk.app.R

/**
 * Texts of the user activity screen's summary.
 */
object ActivityStrings {
    val EARNED = R.string.user_activity_earned
    val DATE_TITLE = R.string.user_activity_date_title
    val NO_BOOST = R.string.user_activity_no_boost
}
