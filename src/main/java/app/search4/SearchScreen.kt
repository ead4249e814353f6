/*
 * Names SearchFragment as the fragment class for this screen.
 */
package app.search4

import component.ScreenComponent as BaseScreen

class SearchScreen : BaseScreen() {
    override fun getFragmentClass(): Class<SearchFragment> = SearchFragment::class.java

}
