/*
 * Shows two notification tabs in a pager: position 0 comes from the notifications screen route and
 * position 1 from the following route.
 */
package app.notifications

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import following.FollowingNotificationFragmentRoute
import notifications2.NotificationsScreen as MyNotificationFragmentRoute

class NotificationPagerAdapter(fragmentManager: FragmentManager) :
    FragmentPagerAdapter(fragmentManager) {
    /**
     * Both fragments are created once, when the adapter is built; getItem returns that same
     * instance each time, and a position outside 0..1 throws.
     */
    private val fragments = arrayListOf(
        MyNotificationFragmentRoute().createFragment(),
        FollowingNotificationFragmentRoute().createFragment()
    )


    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int = fragments.size


}
