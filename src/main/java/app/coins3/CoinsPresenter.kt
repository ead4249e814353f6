/*
 * Builds one CoinsScreenModel from the route's three floats and renders it in the dialog. The
 * first load sets the load state from TokenProvider before rendering. Reloads render the same
 * unchanged model. openCustomTab asks the notifier to show a timed message with the help path.
 */
package app.coins3

import app.feedback2.UiNotifier
import app.messages.Messages
import app.tokens.TokenProvider
import app.urls.Urls
import ru.surfstudio.android.core.mvp.presenter.BasePresenter
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency

class CoinsPresenter(
    basePresenterDependency: BasePresenterDependency,
    route: CoinsRoute,
    private val customTabsNavigator: UiNotifier
) : BasePresenter<CoinsDialogView>(basePresenterDependency) {

    private val screenModel: CoinsScreenModel = CoinsScreenModel(
        route.first,
        route.second,
        route.third
    )

    public override fun onFirstLoad() {
        // The load state is set before rendering, so the placeholder shows it on the first draw.
        screenModel.loadState = TokenProvider.getNormalToken()
        view.showScreenModel(screenModel)
    }

    public override fun onLoad(reload: Boolean) {
        if (reload) {
            // A non-reload call does nothing. The model is never rebuilt, so a reload shows the
            // same numbers.
            view?.showScreenModel(screenModel)
        }
    }

    fun openCustomTab() {
        // While the view has no activity, no message is shown.
        view.activity?.let {
            customTabsNavigator.showDurationMessage(
                it,
                Urls.telbeRoHelpPath,
                Messages.DURATION,
                Messages.POSITION,
                false
            )
        }
    }
}
