package fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import presenter.BaseFragmentPresenter
import ru.surfstudio.android.core.mvp.presenter.CorePresenter

/**
 * Base of the fragment screens that draw themselves (the Compose board-administration screens). On
 * creation it runs the screen's configurator, which builds the screen component on the host
 * activity's component and injects the presenters, then binds the presenters to this view and
 * drives their lifecycle.
 */
abstract class BaseFragment : Fragment(), Rate {

    private var configurator: BaseFragmentPresenter<*, *>? = null

    /** Whether this fragment already created a view for its presenters. */
    private var viewCreatedBefore = false

    /**
     * Configurator of this screen; called once per fragment instance. Each fragment overrides this
     * or one of the three names below, which it reaches through.
     */
    open fun createViewModel(): BaseFragmentPresenter<*, *> = createView()

    open fun createView(): BaseFragmentPresenter<*, *> = createConfigurator()

    open fun createConfigurator(): BaseFragmentPresenter<*, *> = providePresenter()

    open fun providePresenter(): BaseFragmentPresenter<*, *> =
        throw IllegalStateException("${javaClass.name} names no configurator")

    /** Presenters to bind to this view; valid only after injection. */
    abstract fun getPresenters(): Array<out CorePresenter<*>>

    /** Name of the screen; a fragment overrides this or [viewName]. */
    open fun getScreenName(): String = viewName()

    open fun viewName(): String = javaClass.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val persistentScope = component.FragmentComponent()
        persistentScope.setHost(this)
        val configurator = createViewModel()
        this.configurator = configurator
        configurator.setPersistentScope(persistentScope)
        configurator.setComponent(persistentScope)
        configurator.run()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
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
    private fun presenters(): List<CorePresenter<BaseFragment>> =
        getPresenters().map { it as CorePresenter<BaseFragment> }
}
