/*
 * Holds one shared instance of each state class, so every caller passes and compares the same
 * objects. loadingState is private to the object.
 */
package network

import app.state3.AlphaState
import app.state3.BetaState
import app.state3.DeltaState
import app.state3.EpsilonState
import app.state3.EtaState
import app.state3.GammaState
import app.state3.ZetaState

object LoadingStates {

    val idleState = AlphaState()
    val contentState = BetaState()
    val emptyState = GammaState()
    val noDataState = DeltaState()
    val errorState = EpsilonState()
    val noInternetState = EtaState()
    private val loadingState = ZetaState()
}
