package screen

import app.loadstate.LoadState
import loadstate.NoneLoadState

/**
 * State of a screen that its presenter keeps and renders into the view, with the screen's load
 * state.
 */
open class BaseScreenModel {
    var loadState: LoadState = NoneLoadState()
}
