package screenmodel

import refresh.RefreshState
import screen.BaseScreenModel

/**
 * Screen model of a screen with pull-to-refresh: its load state plus the refresh spinner state.
 */
open class RefreshableScreenModel : BaseScreenModel() {
    var refreshState: RefreshState = RefreshState.HIDE
}
