/*
 * On each onLoad call, sets the model's load state to the placeholder state and renders it. When
 * the fragment's button is pressed, it posts a FeedEvent on the bus.
 */
package screens

import app.events3.RxBus
import app.feed2.FeedEvent
import ru.surfstudio.android.core.mvp.presenter.BasePresenter
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency
import app.tokens.TokenProvider

class ScreenPresenter(
    private val rxBus: RxBus,
    basePresenterDependency: BasePresenterDependency
) : BasePresenter<ScreenFragment>(basePresenterDependency) {

    private val screenModel = ScreenModel()

    fun sendEvent() {
        rxBus.emit(FeedEvent())
    }

    override fun onLoad(isFirstLoad: Boolean) {
        screenModel.loadState = (
            TokenProvider.placeholderState()
        )
        view.renderModel(screenModel)
    }
}
