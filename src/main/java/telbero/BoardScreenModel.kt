/*
 * Holds the board screen's render state: the coin owner list, the user's address used as the
 * search query, and the owner flags.
 */
package telbero

import `is`.mdk.f_community.community.board_coins.model.CoinsOwnerUi
import paging.ObservableTagList
import screenmodel.LoadableScreenModel as BaseScreenModel
import app.wallet3.CoinHolder

class BoardScreenModel(
    private val coefficient: Float,
    val showOwner: Boolean,
    var needsRefresh: Boolean
) : BaseScreenModel() {

    var coins: ObservableTagList<CoinsOwnerUi> = ObservableTagList.empty()
        private set
    var searchQuery = ""

    fun isLoaded(): Boolean = !coins.canGetMore()

    /**
     * First pages replace the list. Later pages are converted with the same coefficient and merged
     * onto it.
     */
    fun updateCoins(clearPrevious: Boolean, data: ObservableTagList<CoinHolder>) {
        if (clearPrevious)
            coins = data.transform { CoinsOwnerUi(it, coefficient) }
        else
            coins = coins.merge(data.transform { CoinsOwnerUi(it, coefficient) })
    }
}
