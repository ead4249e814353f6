package medialoading

import app.loadstate.LoadState
import loadstate.LoadStates

/**
 * The load state of one media item of the post editor, as MediaView and the comment image show them: loaded is the
 * items' default state (LoadStates.loadFeature), which the editor's checks take as ready to publish; loading shows
 * the progress (LoadStates.emptyLoadState), failed the error text and retry (LoadStates.loadHandler).
 */
object MediaLoadState {
    fun loading(): LoadState = LoadStates.emptyLoadState

    fun loaded(): LoadState = LoadStates.loadFeature

    fun failed(): LoadState = LoadStates.loadHandler
}
