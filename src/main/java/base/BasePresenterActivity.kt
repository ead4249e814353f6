package base

import presenter.BaseActivityPresenter
import screen.BaseScreenActivity

/**
 * Activity screen whose configurator is the route's screen, built from the launching intent, and
 * which names the title it shows.
 */
abstract class BasePresenterActivity : BaseScreenActivity() {

    abstract fun getRoute(): BaseActivityPresenter<*, *, *>

    override fun createPresenter(): BaseActivityPresenter<*, *, *> = getRoute()

    abstract fun getTitleResId(): Int
}
