/*
 * Supplies the pages of a profile ViewPager2. When isOwnProfile is true there are three pages: the
 * owner's feed, a ROCKET_POSTS feed and UserRocketsFragment; otherwise there is one feed page. The
 * page list is chosen once at construction, so the page count is fixed for the adapter's lifetime.
 */
package ui.feed

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.feed.FeedArgs
import app.feed.model.FeedQuery
import app.feed.model.FeedQuery.FeedSource
import app.feed.model.FeedQuery.TimePeriod
import app.feed.model.FeedScreen
import app.nav.UserRocketsFragment

class FeedPagerAdapter(
        fragment: Fragment,
        isOwnProfile: Boolean,
        ownerId: Long,
        feedContentType: FeedSource,
        period: TimePeriod?
) : FragmentStateAdapter(fragment) {

    /**
     * Only the first page uses feedContentType and period. The rocket feed always queries
     * ROCKET_POSTS with no period and leaves showPinned unset.
     */
    private val fragments = if (isOwnProfile) {
        // Each entry builds a new fragment, so createFragment returns a fresh instance every time.
        listOf<() -> Fragment>(
                { FeedArgs(
                        feedContent = FeedQuery(
                                type = feedContentType,
                                period = period,
                                ownerId = ownerId
                        ),
                        showPinned = true,
                        feedScreen = FeedScreen.MY_PROFILE

                ).createFragment() },

                { FeedArgs(
                        feedContent = FeedQuery(
                                type = FeedSource.ROCKET_POSTS,
                                ownerId = ownerId
                        ),
                        feedScreen = FeedScreen.MY_ROCKETS
                ).createFragment() },

                { UserRocketsFragment(ownerId).createFragment() }
        )
    } else {
        // isOwnProfile is false in this branch, so feedScreen here always resolves to USER.
        listOf<() -> Fragment>(
                { FeedArgs(
                        feedContent = FeedQuery(
                                type = feedContentType,
                                period = period,
                                ownerId = ownerId
                        ),
                        showPinned = true,
                        feedScreen = if (isOwnProfile) FeedScreen.MY_PROFILE else FeedScreen.USER

                ).createFragment() }
        )
    }

    /**
     * The position indexes the list directly; for example, position 2 on an own profile builds
     * UserRocketsFragment.
     */
    override fun createFragment(position: Int) = fragments[position]()
    override fun getItemCount() = fragments.size
}
