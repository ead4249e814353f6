/*
 * Backs a two-page feed pager with a home feed fragment and a popular feed fragment. Each fragment
 * is built once from the source and optional time period passed to the constructor. Page count and
 * titles come from a string array resource, while the pages themselves come from the fixed
 * fragment list.
 */
package app.feed.pager

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.feed.FeedArgs
import app.feed.model.FeedQuery
import app.feed.model.FeedQuery.FeedSource
import app.feed.model.FeedQuery.TimePeriod
import app.feed.model.FeedScreen
import app.main.R

class HomeFeedPagerAdapter(
        fragmentManager: FragmentManager,
        context: Context,
        homeFeedContentType: FeedSource,
        homePriraLin: TimePeriod?,
        popularFeedContentType: FeedSource,
        popularPriraLin: TimePeriod?
) : FragmentPagerAdapter(fragmentManager) {

    private val tabNames: Array<String> = context.resources.getStringArray(R.array.paged_feed_tab_names)
    /**
     * getItem indexes the two-element fragment list by the same positions that this count allows,
     * so the resource array has to hold exactly two names.
     */
    private val tabCount = tabNames.size

    private val fragments: ArrayList<Fragment>

    /**
     * Both fragments are created here, up front, and getItem returns the same instance for a
     * position every time.
     */
    init {
        fragments = arrayListOf(
            FeedArgs(
                FeedQuery(homeFeedContentType, homePriraLin),
                true,
                FeedScreen.MAIN_HOME
            ).createFragment(),
            FeedArgs(
                FeedQuery(popularFeedContentType, popularPriraLin),
                true,
                FeedScreen.MAIN_POPULAR
            ).createFragment()
        )
    }

    override fun getCount(): Int {
        return tabCount
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    /**
     * The title at a position is the resource string at that index, so position 1 shows the second
     * name, above the popular feed.
     */
    override fun getPageTitle(position: Int): String {
        return tabNames[position]
    }
}
