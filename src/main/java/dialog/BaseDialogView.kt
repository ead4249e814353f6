package dialog

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import fragment.Rate
import presenter.BaseFragmentPresenter
import ru.surfstudio.android.core.mvp.presenter.CorePresenter

/**
 * Base of the dialog screens with presenters. On creation it runs the screen's configurator, which
 * builds the screen component on the host activity's component and injects the presenters, then
 * binds the presenters to this view and drives their lifecycle, as the bottom-sheet screens do.
 */
abstract class BaseDialogView : DialogFragment(), Rate {

    private lateinit var persistentScope: component.FragmentComponent

    /**
     * Configurator of this screen; called once per fragment instance.
     */
    abstract fun createPresenter(): BaseFragmentPresenter<*, *>

    /**
     * Presenters to bind to this view; valid only after injection.
     */
    abstract fun getPresenters(): Array<out CorePresenter<*>>

    abstract fun getScreenName(): String

    /**
     * Called when the dialog is shown, once its window exists.
     *
     * @param isRestored true when the dialog comes back from a saved state
     */
    open fun onDialogShown(savedInstanceState: Bundle?, isRestored: Boolean) {
    }

    private var savedState: Bundle? = null

    private var configurator: BaseFragmentPresenter<*, *>? = null

    /**
     * The screen component its configurator built; the dialogs this dialog opens are injected from it.
     */
    val screenComponent: Any?
        get() = configurator?.presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedState = savedInstanceState
        persistentScope = component.FragmentComponent()
        persistentScope.setHost(this)
        val configurator = createPresenter()
        this.configurator = configurator
        configurator.setPersistentScope(persistentScope)
        configurator.setComponent(persistentScope)
        configurator.run()
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenters().forEach { it.dispatchViewReady(this, savedInstanceState != null) }
    }

    override fun onStart() {
        super.onStart()
        onDialogShown(savedState, savedState != null)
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
    private fun presenters(): List<CorePresenter<BaseDialogView>> =
        getPresenters().map { it as CorePresenter<BaseDialogView> }
}
