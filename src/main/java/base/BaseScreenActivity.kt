package base

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.loadstate.StateAdapter

/**
 * Activity screen that renders a screen model of type M into a list with a pull-to-refresh
 * layout and a placeholder for its load states.
 */
abstract class BaseScreenActivity<M> : screen.BaseScreenActivity2<M>() {

    abstract fun getSwipeRefresh(): SwipeRefreshLayout

    abstract fun getLoadState(): StateAdapter?
}
