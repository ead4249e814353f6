package app.base

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.loadstate.StateAdapter
import presenter.BaseFragmentPresenter
import ru.surfstudio.android.core.mvp.presenter.CorePresenter
import screen.BaseFragment
import screen.BaseScreenModel

/**
 * Fragment screen whose content the user reloads by swiping down. Each render of the screen model
 * ends the swipe's refreshing indicator, as the reload has then delivered its result.
 */
abstract class BaseScreenFragment<M : BaseScreenModel> : BaseFragment<M>() {

    abstract fun getSwipeRefreshLayout(): SwipeRefreshLayout

    abstract fun getLoadStateRenderer(): StateAdapter

    abstract fun getPresenters(): Array<out CorePresenter<*>>

    /**
     * Configurator of this screen; called once per fragment instance.
     */
    abstract fun createConfigurator(): BaseFragmentPresenter<*, *>

    /**
     * Shows the screen model; its load state is already shown.
     */
    abstract fun renderInternal(screenModel: M)

    override fun provideLoadStateRenderer(): StateAdapter = getLoadStateRenderer()

    override fun providePresenters(): Array<out CorePresenter<*>> = getPresenters()

    override fun createPresenter(): BaseFragmentPresenter<*, *> = createConfigurator()

    override fun onRender(screenModel: M) {
        getSwipeRefreshLayout().isRefreshing = false
        renderInternal(screenModel)
    }
}
