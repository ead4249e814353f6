package base

import app.ui.placeholder.PlaceholderScreenAdapter
import ru.surfstudio.android.core.mvp.presenter.CorePresenter
import screen.BaseScreenModel

/**
 * Activity screen that shows a screen model of type M: a render shows the model's load state on
 * the screen's placeholder, then hands the model to [updateScreen].
 */
abstract class BaseEditActivity<M> : screen.BaseScreenActivity2<M>() {

    abstract fun presenters(): Array<out CorePresenter<*>>

    abstract val placeholderScreenAdapter: PlaceholderScreenAdapter

    abstract fun updateScreen(screenModel: M)

    override fun getPresenters(): Array<out CorePresenter<*>> = presenters()

    override fun render(screenModel: M) {
        (screenModel as? BaseScreenModel)?.let { placeholderScreenAdapter.render(it.loadState) }
        updateScreen(screenModel)
    }
}
