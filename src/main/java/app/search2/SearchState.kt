/*
 * Holds the current query and the numeric tab, which starts at 0.
 */
package app.search2

import app.pagination2.BaseState
import defaults.DefaultStrings

class SearchState : BaseState() {

    var query: String = DefaultStrings.defaultQuery
    var searchType = 0
}
