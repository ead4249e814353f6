package basescreen

import android.os.Bundle
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.loadstate.StateAdapter
import presenter.BaseFragmentPresenter
import ru.surfstudio.android.core.mvp.presenter.CorePresenter
import screen.BaseFragment
import screen.BaseScreenModel

/**
 * Fragment screen with a swipe to reload and a placeholder for its load state. Its configurator
 * comes from [createViewModel]; [onCreatePresenter] runs once the presenters are injected.
 */
abstract class BaseScreenFragment<M : BaseScreenModel> : BaseFragment<M>() {

    abstract fun createViewModel(): BaseFragmentPresenter<*, *>

    abstract val presenters: Array<out CorePresenter<*>>

    abstract val swipeRefreshLayout: SwipeRefreshLayout?

    abstract val placeholderAdapter: StateAdapter

    /** Called once the presenters are injected. */
    open fun onCreatePresenter(args: Bundle?, isRestored: Boolean) {
    }

    /** Shows a screen model and ends the swipe's refreshing. */
    open fun onBind(screenModel: M?) {
        screenModel ?: return
        swipeRefreshLayout?.isRefreshing = false
        render(screenModel)
    }

    override fun createPresenter(): BaseFragmentPresenter<*, *> = createViewModel()

    override fun providePresenters(): Array<out CorePresenter<*>> = presenters

    override fun provideLoadStateRenderer(): StateAdapter = placeholderAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onCreatePresenter(arguments, savedInstanceState != null)
    }
}
