package following

import androidx.fragment.app.Fragment
import app.following.notifications.FollowingNotificationFragmentView
import component.ScreenComponent

/**
 * Route of the followed users' notifications page of the notification tab.
 */
class FollowingNotificationFragmentRoute : ScreenComponent() {

    override fun getFragmentClass(): Class<out Fragment> = FollowingNotificationFragmentView::class.java
}
