package app.ui.screen

import state.BaseState
import app.screenview.ScreenModelConsumer
import mvpview.ScreenView

/**
 * Indicates that this object is a [ScreenView].
 */
interface ScreenModelHost<M : BaseState> : ScreenModelConsumer<M>, ScreenView {

    /**
     * Renders [screenModel].
     */
    fun renderScreenModel(screenModel: M)

    /**
     * Binds [screenModel] by rendering it.
     */
    override fun bindScreenModel(screenModel: M) {
        // Binding is just rendering, so implementers only need renderScreenModel.
        renderScreenModel(screenModel)
    }
}
