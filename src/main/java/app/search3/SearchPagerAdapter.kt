/*
 * Feeds three search fragments to a ViewPager, with tab titles taken from a string array resource.
 * All fragments are built once, when the adapter is created, and are returned by position.
 */
package app.search3

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.feed.FeedArgs
import app.feed.model.FeedQuery
import app.res.R
import app.search.SearchFragmentFactory
import app.search4.SearchScreen

class SearchPagerAdapter(
    fragmentManager: FragmentManager,
    context: Context
) : FragmentStatePagerAdapter(fragmentManager) {

    private val tabNames = context.resources.getStringArray(
        R.array.search_tab_names
    )
    /**
     * Page count follows the string array, not the fragment list, so the array must hold at most
     * three names or getItem fails for higher positions.
     */
    private val tabCount = tabNames.size

    /**
     * List order sets tab order, matched by index to tabNames.
     */
    private val fragments = arrayListOf(
        SearchFragmentFactory().createFragment(),
        SearchScreen().createFragment(),
        FeedArgs(FeedQuery(FeedQuery.FeedSource.SEARCH)).createFragment()
    )

    override fun getCount(): Int {
        return tabCount
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getPageTitle(position: Int): String = tabNames[position]
}
