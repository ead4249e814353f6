/*
 * Builds the three pages of a board pager: a feed filtered by the board's id, source and period, a
 * community page for the board, and a board screen fed with the board's coin amount and price. All
 * three fragments are created once in the constructor and returned by position, while titles and
 * the page count come from a string array resource.
 */
package app.board

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.feed.FeedArgs
import app.feed.model.FeedQuery
import app.feed.model.FeedQuery.FeedSource
import app.feed.model.FeedQuery.TimePeriod
import app.feed.model.FeedScreen
import app.community.CommunityRoute
import `is`.mdk.app.R
import `is`.mdk.app.domain.tag.Tag
import telbero.BoardScreen

class BoardPagerAdapter
/**
 * @param board тег борды
 */
constructor(
    fragmentManager: FragmentManager,
    context: Context,
    board: Tag,
    feedContentType: FeedSource,
    period: TimePeriod?,
    showAll: Boolean
) : FragmentStatePagerAdapter(fragmentManager) {

    // Titles come from this resource array, and its length, not the size of the fragments list,
    // sets the page count.
    private val tabNames: Array<String> =
        context.resources.getStringArray(R.array.board_tab_names)
    private val tabCount: Int = tabNames.size
    // The fragments are built eagerly and reused on every getItem call. The feed tab's showAll
    // follows board.isModerator, while the showAll constructor argument only sets the board
    // screen's highlighted flag.
    private val fragments: ArrayList<Fragment> = arrayListOf<Fragment>(
        FeedArgs(
            feedContent = FeedQuery(
                type = feedContentType,
                period = period,
                ownerId = board.id
            ),
            showPinned = true,
            feedScreen = FeedScreen.BOARD,
            boardUrl = board.url,
            showAll = board.isModerator,
        ).createFragment(),
        CommunityRoute(board.id).createFragment(),
        BoardScreen(
            boardId = board.id,
            boardName = board.url,
            boardUrl = board.url,
            amount = board.coin.amount.toLong(),
            ratio = board.coin.coinPrice,
            compact = !board.isModerated,
            highlighted = showAll
        ).createFragment()
    )

    override fun getCount(): Int {
        return tabCount
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getPageTitle(position: Int): String {
        return tabNames[position]
    }

}
