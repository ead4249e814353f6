/*
 * Base fragment for screens backed by a ScreenState. It inflates the subclass layout and gets its
 * presenter from the app-wide factory, keyed by the fragment's arguments and runtime class. On
 * each render it syncs the swipe-refresh spinner with the model before handing the model to the
 * subclass.
 */
package app.mvp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.placeholder.PlaceholderScreenAdapter
import values.AppDependencies
import screen.BaseFragment
import refresh.RefreshState
import presenter.BaseFragmentPresenter

abstract class BaseScreenFragment<SM : ScreenState> : BaseFragment<SM>() {

    private val config = PlaceholderScreenAdapter()

    override fun createPresenter(): BaseFragmentPresenter<*, *> =
        AppDependencies
            .presenterFactory()
            .invoke(arguments ?: bundleOf(), this::class)

    abstract val layoutResId: Int

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(layoutResId, parent, false)
    }

    abstract fun createScreenPresenter(): ScreenPresenter<out BaseScreenFragment<SM>, SM>

    abstract fun getSwipeRefreshLayout(): SwipeRefreshLayout

    abstract fun renderInternal(sm: SM)

    override fun onRender(screenModel: SM) {
        // The spinner shows only while the state is REFRESHING; every other value hides it.
        getSwipeRefreshLayout().isRefreshing = screenModel.refreshState == RefreshState.REFRESHING
        renderInternal(screenModel)
    }

    override fun provideLoadStateRenderer(): PlaceholderScreenAdapter {
        return config
    }

    override fun providePresenters() = arrayOf(createScreenPresenter())
}
