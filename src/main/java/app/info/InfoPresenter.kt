/*
 * Presenter for an info screen. Each of its three public actions sends a NavigationEvent for one
 * link type through the activity navigator. Every load renders a state object that carries no
 * data.
 */
package app.info

import `is`.mdk.app.f_profile.info.InfoActivityView
import navigation.ActivityNavigator
import app.links.LinkType
import app.nav.NavigationEvent
import ru.surfstudio.android.core.mvp.presenter.BasePresenter
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency

class InfoPresenter(
    basePresenterDependency: BasePresenterDependency,
    private val activityNavigator: ActivityNavigator
) : BasePresenter<InfoActivityView>(basePresenterDependency) {

    private val infoState = InfoState()

    private fun openPage(page: LinkType) {
        activityNavigator.navigate(NavigationEvent(page))
    }

    fun openFaq() {
        openPage(LinkType.FAQ)
    }

    fun openPolicy() {
        openPage(LinkType.POLICY)
    }

    fun openTerms() {
        openPage(LinkType.TERMS_OF_USE)
    }

    /**
     * Runs on every load, restored or not, so the view is rendered again with the same InfoState
     * instance each time.
     */
    override fun onLoad(isRestored: Boolean) {
        view.render(infoState)
    }
}
