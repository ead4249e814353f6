/*
 * Forwards each rendered LoadState to the placeholder view's showLoadState and does nothing when
 * the view is null.
 */
package app.placeholder

import app.loadstate.BaseStateListener
import app.loadstate.LoadState
import `is`.mdk.app.base_ui.placeholder.PlaceHolderView

class PlaceHolderStateObserver(private val view: PlaceHolderView?) : BaseStateListener<LoadState>() {

  override fun render(state: LoadState) = view?.showLoadState(state) ?: Unit

}
