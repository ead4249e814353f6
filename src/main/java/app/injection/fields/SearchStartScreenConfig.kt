/*
 * A route entry that maps this screen to SearchStartFragment and reports the same screen name
 * string the fragment reports.
 */
package app.injection.fields

import androidx.fragment.app.Fragment
import app.mvp.ScreenBase as BaseFragmentRoute

class SearchStartScreenConfig: BaseFragmentRoute() {
    override fun getFragmentClass(): Class<out Fragment> {
        return SearchStartFragment::class.java
    }

    override fun getScreenName(): String {
        return "StartSearchFragmentView"
    }
}
