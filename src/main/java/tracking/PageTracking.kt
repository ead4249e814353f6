package tracking

import android.app.Activity

/**
 * Page view of a screen that pages through content (the post pager's swipes). The analytics
 * SDKs that would count it are not served here, so it is recorded nowhere.
 */
@Suppress("UNUSED_PARAMETER")
fun track(activity: Activity) = Unit
