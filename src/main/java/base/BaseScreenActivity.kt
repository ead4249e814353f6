package base

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.loadstate.StateAdapter
import screen.BaseScreenModel

/**
 * Activity screen that renders a screen model of type M into a list with a pull-to-refresh
 * layout and a placeholder for its load states.
 */
abstract class BaseScreenActivity<M> : screen.BaseScreenActivity2<M>() {

    abstract fun getSwipeRefresh(): SwipeRefreshLayout

    open fun getLoadState(): StateAdapter? = getPlaceHolder()

    /**
     * Placeholder that shows the screen model's load state.
     */
    open fun getPlaceHolder(): StateAdapter? = null

    override fun render(screenModel: M) = bindState(screenModel)

    /**
     * Shows the model's load state on the placeholder, ends the refresh indicator (or shows the
     * model's own refresh state), then the rest.
     */
    open fun bindState(sm: M) {
        (sm as? BaseScreenModel)?.let { getLoadState()?.render(it.loadState) }
        getSwipeRefresh().isRefreshing = isRefreshing(sm)
        renderState(sm)
    }

    /**
     * Whether the model's own refresh state shows the spinner; false for a model with none.
     */
    open fun isRefreshing(sm: M) = false

    open fun renderState(sm: M) {
    }

    open fun providePresenter(): presentation.Presenter = createPresenter()
}
