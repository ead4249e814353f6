/*
 * Holds the coin screen's language filter and loaded coins, and checks whether more pages remain.
 */
package app.buycoins

import app.coins2.CoinsUi
import app.wallet3.BoardCoin
import paging.ObservableTagList
import paging.LanguageFilter
import app.base.LoadableModel as LoadableScreenModel

class BuyTelbeRoState : LoadableScreenModel() {
    var filter: LanguageFilter = LanguageFilter.FILTER_ALL
    var coins: ObservableTagList<BoardCoin> = ObservableTagList.empty()

    /**
     * Numbers the coins from 1 by their position in the list, for display.
     */
    val indexedCoins: List<CoinsUi>
        get() = coins.mapIndexed { idx, item -> CoinsUi(idx + 1, item) }

    fun hasMoreCoins(): Boolean {
        // For example, totalCount 50, offset 20 and size 20 give 50 > 40, so more coins remain.
        return coins.totalCount > coins.size + coins.offset
    }
}
