package base

import presenter.BaseActivityPresenter

/**
 * Activity screen that renders a screen model of type M; its configurator is the route's screen,
 * built from the launching intent.
 */
abstract class BaseScreenActivity2<M> : screen.BaseScreenActivity2<M>() {

    abstract fun getRoute(): BaseActivityPresenter<*, *, *>

    override fun createPresenter(): BaseActivityPresenter<*, *, *> = getRoute()
}
