package `is`.mdk.app.base_ui.placeholder

import android.content.Context
import android.util.AttributeSet
import loadstate.EmptyLoadState
import loadstate.ErrorLoadState
import loadstate.MainLoadingState
import loadstate.NoInternetLoadState
import loadstate.NoneLoadState
import loadstate.NotFoundLoadState
import loadstate.TransparentLoadingState
import ru.surfstudio.android.custom.view.placeholder.e_2
import app.loadstate.LoadState

class PlaceHolderView(
    context: Context,
    attributeSet: AttributeSet,
): e_2(context, attributeSet) {
    /**
     * Each load state maps to exactly one single-letter method on the base view. A new LoadState
     * type also needs a branch here.
     */
    fun showLoadState(loadState: LoadState) {
        when(loadState) {
            is NoneLoadState -> u()
            is MainLoadingState -> r()
            is TransparentLoadingState -> z()
            is EmptyLoadState -> m()
            is ErrorLoadState -> n()
            is NotFoundLoadState -> v()
            is NoInternetLoadState -> t()
        }
    }
}
