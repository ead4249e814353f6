/*
 * Reads the rocket price and rewards from the reward store on first load into a screen model, and
 * binds it to the dialog when a view is attached.
 */
package rocket

import app.rewards.RocketRewardStore
import pricing.RocketPrice
import ru.surfstudio.android.core.mvp.presenter.BasePresenter
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency

class RocketDialogPresenter(
    basePresenterDependency: BasePresenterDependency,
    private val rocketStorage: RocketRewardStore,
) : BasePresenter<RocketDialogFragment>(basePresenterDependency) {

    private val screenModel = RocketScreenModel()

    override fun onFirstLoad() {
        updateScreenModel()
    }

    /**
     * On reload the cached model is bound again without reading the store.
     */
    override fun onLoad(reload: Boolean) {
        if (reload) {
            view?.bindScreenModel(screenModel)
        }
    }

    private fun updateScreenModel() {
        screenModel.prices = RocketPrice(
            rocketStorage.rocketPrice,
            rocketStorage.rocketUserReward,
            rocketStorage.rocketModReward
        )

        view?.bindScreenModel(screenModel)
    }
}
