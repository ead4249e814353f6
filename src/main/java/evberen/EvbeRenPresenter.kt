/*
 * Presenter that, on its first load, puts the topics screen into the activity's fragment container
 * and, when the opening route is enabled, records onboarding-topics progress.
 */
package evberen

import app.inject.TopicsRoute
import app.nav.OpenLoginEvent
import navigation.FragmentNavigator
import progress.InitialProgressInteractor
import progress.ProgressKey
import ru.surfstudio.android.core.mvp.presenter.BasePresenter
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency
import `is`.mdk.app.f_main.boards_topic.EvbeRenActivityView

class EvbeRenPresenter(
        basePresenterDependency: BasePresenterDependency,
        private val route: OpenLoginEvent,
        private val fragmentNavigator: FragmentNavigator,
        private val initialProgressInteractor: InitialProgressInteractor)
    : BasePresenter<EvbeRenActivityView>(basePresenterDependency) {

    override fun onFirstLoad() {
        // The route's enabled flag is passed into the topics route; false and 0 go to the
        // navigator unchanged.
        fragmentNavigator.replace(TopicsRoute(route.enabled), false, 0)
        if (route.enabled) {
            // Progress is marked only for enabled routes, after the replace call has been made.
            initialProgressInteractor.markProgress(ProgressKey.ONBOARDING_TOPICS)
        }
    }

}
