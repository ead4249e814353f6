package presenter

import mvp.MvpView

/**
 * A screen component that injects its view and then builds the screen's state binding, which
 * [getScreenRouter] returns (building it once).
 */
interface ComponentContract<T : MvpView> : ViewPresenter<T> {

    fun injectMembers(view: T)

    fun getScreenRouter(): Any

    override fun inject(view: T) {
        injectMembers(view)
        getScreenRouter()
    }
}
