package app.inject2

import android.os.Bundle
import app.loadstate.StateAdapter
import ru.surfstudio.android.core.mvp.presenter.CorePresenter
import screen.BaseScreenModel

/**
 * Fragment screen that renders a screen model of type M under the names its screens use: its
 * presenters render through [renderModel], the load state goes to [getRenderer], the rest to
 * [onModelChanged]; [initViews] runs when the view is created.
 */
abstract class BaseFragment<M : BaseScreenModel> : screen.BaseFragment<M>() {

    abstract fun getRenderer(): StateAdapter

    abstract fun getPresenters(): Array<out CorePresenter<*>>

    abstract fun onModelChanged(screenModel: M)

    open fun initViews(bundle: Bundle?, restored: Boolean) {
    }

    fun renderModel(screenModel: M) = render(screenModel)

    override fun provideLoadStateRenderer(): StateAdapter = getRenderer()

    override fun providePresenters(): Array<out CorePresenter<*>> = getPresenters()

    override fun onRender(screenModel: M) = onModelChanged(screenModel)

    override fun onViewReady(savedInstanceState: Bundle?, isAfterRotation: Boolean) =
        initViews(savedInstanceState, isAfterRotation)

    override fun getScreenName(): String = javaClass.simpleName
}
