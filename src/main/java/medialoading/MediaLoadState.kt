package medialoading

import app.loadstate.LoadState
import loadstate.LoadStates

/**
 * The load state of one media item of the post editor: loaded is the items' default state (LoadStates.loadFeature),
 * which the editor's checks take as ready to publish.
 */
object MediaLoadState {
    fun loading(): LoadState = LoadStates.loadHandler

    fun loaded(): LoadState = LoadStates.loadFeature

    fun failed(): LoadState = LoadStates.emptyLoadState
}
