package screen

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.loadstate.StateAdapter
import fragment.Rate
import presenter.BaseFragmentPresenter
import ru.surfstudio.android.core.mvp.presenter.CorePresenter

/**
 * Base of the fragment screens that render a screen model of type M. On creation it runs the
 * screen's configurator, which builds the screen component on the host activity's component and
 * injects the presenters, then binds the presenters to this view and drives their lifecycle. The
 * fragment's persistent scope, with its configurator, lives as long as this fragment instance.
 */
abstract class BaseFragment<M : BaseScreenModel> : Fragment(), Rate {

    private lateinit var persistentScope: component.FragmentComponent

    private var configurator: BaseFragmentPresenter<*, *>? = null

    /**
     * The screen component its configurator built; the dialogs the screen opens are injected from it.
     */
    val screenComponent: Any?
        get() = configurator?.presenter

    /**
     * Whether this fragment already created a view for its presenters.
     */
    private var viewCreatedBefore = false

    /**
     * Configurator of this screen; called once per fragment instance.
     */
    abstract fun createPresenter(): BaseFragmentPresenter<*, *>

    /**
     * Presenters to bind to this view; valid only after injection.
     */
    abstract fun providePresenters(): Array<out CorePresenter<*>>

    abstract fun getScreenName(): String

    /**
     * Shows the screen model's load state; valid once the view is ready.
     */
    abstract fun provideLoadStateRenderer(): StateAdapter

    /**
     * Shows the screen model; its load state is already shown.
     */
    abstract fun onRender(screenModel: M)

    /**
     * Called when the view is created, before the presenters get it.
     *
     * @param isAfterRotation true when the presenters already had a view of this screen
     */
    open fun onViewReady(savedInstanceState: Bundle?, isAfterRotation: Boolean) {
    }

    fun render(screenModel: M) {
        provideLoadStateRenderer().render(screenModel.loadState)
        onRender(screenModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        persistentScope = component.FragmentComponent()
        persistentScope.setHost(this)
        val configurator = createPresenter()
        this.configurator = configurator
        configurator.setPersistentScope(persistentScope)
        configurator.setComponent(persistentScope)
        configurator.run()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewReady(savedInstanceState, viewCreatedBefore)
        presenters().forEach { it.dispatchViewReady(this, viewCreatedBefore) }
        viewCreatedBefore = true
    }

    override fun onStart() {
        super.onStart()
        presenters().forEach { it.dispatchStart() }
    }

    override fun onResume() {
        super.onResume()
        presenters().forEach { it.dispatchResume() }
    }

    override fun onPause() {
        presenters().forEach { it.dispatchPause() }
        super.onPause()
    }

    override fun onStop() {
        presenters().forEach { it.dispatchStop() }
        super.onStop()
    }

    override fun onDestroyView() {
        presenters().forEach { it.dispatchViewDetach() }
        super.onDestroyView()
    }

    override fun onDestroy() {
        presenters().forEach { it.dispatchDestroy() }
        super.onDestroy()
    }

    @Suppress("UNCHECKED_CAST")
    private fun presenters(): List<CorePresenter<BaseFragment<M>>> =
        providePresenters().map { it as CorePresenter<BaseFragment<M>> }
}
