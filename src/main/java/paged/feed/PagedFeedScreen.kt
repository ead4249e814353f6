/*
 * Names the fragment class for the paged feed screen and gives the same screen name as that
 * fragment.
 */
package paged.feed

import androidx.fragment.app.Fragment

import app.mvp.ScreenBase

class PagedFeedScreen : ScreenBase() {
    override fun getFragmentClass(): Class<out Fragment> {
        return PagedFeedFragmentView::class.java
    }

    override fun getScreenName(): String {
        return "PagedFeedFragmentView"
    }
}
