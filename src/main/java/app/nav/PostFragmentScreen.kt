/*
 * Fragment arguments for a post screen. prepareBundle packs three ids and a feed source into a
 * Bundle, and the Bundle constructor reads them back under the same keys. The fragment class comes
 * from the fragment route registry.
 */
package app.nav

import android.os.Bundle
import values.AppDependencies
import app.mvp.ScreenBase as FragmentArgs
import `is`.mdk.app.base.app.analytics.source.FeedSource as PostSource

class PostFragmentScreen(
        val boardId: Long,
        val channelId: Long,
        val post: Long,
        val postSource: PostSource
): FragmentArgs() {

    /**
     * Missing longs read as 0 through Bundle.getLong. A missing source makes the hard cast throw.
     */
    constructor(args: Bundle): this(
            boardId = args.getLong("EXTRA_FIRST"),
            channelId = args.getLong("EXTRA_SECOND"),
            post = args.getLong("EXTRA_THIRD"),
            postSource = args.getSerializable("EXTRA_FOURTH") as PostSource
    )

    override fun prepareBundle(): Bundle {
        return Bundle().apply {
            putLong("EXTRA_FIRST", boardId)
            putLong("EXTRA_SECOND", channelId)
            putLong("EXTRA_THIRD", post)
            putSerializable("EXTRA_FOURTH", postSource)
        }
    }

    override fun getFragmentClass(): Class<out androidx.fragment.app.Fragment> {
        return AppDependencies.fragmentRoutes().resolve(PostFragmentScreen::class)
    }
}
