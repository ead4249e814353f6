package app.search4

import route.BaseScreen

/**
 * Screen whose content is SearchFragment, as getFragmentClass reports.
 */
class SearchScreen : BaseScreen<SearchFragment>() {
    override fun getFragmentClass(): Class<SearchFragment> = SearchFragment::class.java

}
