/*
 * Holds the owner id, the rate and the latest balance, which starts out empty.
 */
package talvirel

import `is`.mdk.app.i_network.response.bord.BoardBalance
import screen.BaseScreenModel

class TalviRelScreenModel(
    var ownerId: Long,
    val rate: Float,
) : BaseScreenModel() {

    var balance: BoardBalance = BoardBalance()

}
