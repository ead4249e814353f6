/*
 * Activity whose only content is FollowingNotificationFragmentView, supplied to
 * SingleFragmentActivity through fragmentClass.
 */
package app.following.notifications

import activity.SingleFragmentActivity
import androidx.fragment.app.Fragment

class FollowingNotificationActivity : SingleFragmentActivity() {

    override val fragmentClass: Class<out Fragment>
        get() = FollowingNotificationFragmentView::class.java
}
