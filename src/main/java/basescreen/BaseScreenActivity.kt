package basescreen

import `is`.mdk.app.base_ui.widget.AppBarSwipeRefreshLayout
import app.ui.placeholder.PlaceholderScreenAdapter
import presenter.BaseActivityPresenter
import presenter.PresenterHost

/**
 * Activity screen that renders a screen model of type M under a pull-to-refresh app bar layout;
 * its configurator is the route's screen, resolved from the launching intent.
 */
abstract class BaseScreenActivity<M> : base.BaseScreenActivity<M>() {

    abstract fun resolvePresenter(): BaseActivityPresenter<*, *, *>

    abstract fun getScreenPresenter(): PresenterHost

    abstract fun getLoadStateRenderer(): PlaceholderScreenAdapter

    abstract fun getRefreshLayout(): AppBarSwipeRefreshLayout

    override fun getSwipeRefresh() = getRefreshLayout()

    override fun getPlaceHolder() = getLoadStateRenderer()

    override fun createPresenter(): BaseActivityPresenter<*, *, *> = resolvePresenter()
}
