/*
 * Holds the arguments for the posts fragment screen, saved to and rebuilt from a Bundle under five
 * fixed keys. prepareBundle writes the keys and the Bundle constructor reads them back. Only the
 * query is part of the screen name.
 */
package app.feed

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import component.ScreenComponent
import app.feed.model.FeedQuery as FeedContent
import app.feed.model.FeedScreen

class FeedArgs(
    val feedContent: FeedContent,
    val showPinned: Boolean = false,
    val feedScreen: FeedScreen = FeedScreen.UNKNOWN,
    val boardUrl: String = "none",
    val showAll: Boolean = false
) : ScreenComponent() {

    /**
     * The keys must match prepareBundle. A missing query makes the cast throw. A missing board URL
     * falls back to "none", and missing booleans become false.
     */
    constructor(bundle: Bundle) : this(
        bundle["EXTRA_FIRST"] as FeedContent,
        bundle.getBoolean("EXTRA_SECOND"),
        FeedScreen.fromId(bundle.getInt("EXTRA_THIRD")),
        bundle.getString("EXTRA_FOURTH") ?: "none",
        bundle.getBoolean("EXTRA_FIFTH")
    )

    override fun prepareBundle(): Bundle =
        bundleOf(
            "EXTRA_FIRST" to feedContent,
            "EXTRA_SECOND" to showPinned,
            "EXTRA_THIRD" to feedScreen.id,
            "EXTRA_FOURTH" to boardUrl,
            "EXTRA_FIFTH" to showAll
        )

    /**
     * Appends the query's string form to the inherited screen name.
     */
    override fun getScreenName() = super.getScreenName() + feedContent

    override fun getFragmentClass(): Class<out Fragment> = PostsFragmentView::class.java

}
