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
import ru.surfstudio.android.custom.view.placeholder.PlaceHolderViewExt
import app.loadstate.LoadState

class PlaceHolderView(
    context: Context,
    attributeSet: AttributeSet,
): PlaceHolderViewExt(context, attributeSet) {
    /**
     * Each load state maps to exactly one method on the base view. A new LoadState
     * type also needs a branch here.
     */
    fun showLoadState(loadState: LoadState) {
        when(loadState) {
            is NoneLoadState -> setNone()
            is MainLoadingState -> setMainLoading()
            is TransparentLoadingState -> setTransparentLoading()
            is EmptyLoadState -> setEmpty()
            is ErrorLoadState -> setError()
            is NotFoundLoadState -> setNotFound()
            is NoInternetLoadState -> setNoInternet()
        }
    }
}
