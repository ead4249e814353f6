package dialogs

import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import fragment.Rate
import presenter.BaseFragmentPresenter
import ru.surfstudio.android.core.mvp.presenter.CorePresenter

/**
 * Base of the bottom-sheet dialog screens. On creation it runs the screen's configurator, which
 * builds the screen component on the host activity's component and injects the presenters, then
 * binds the presenters to this view and drives their lifecycle. The dialog's persistent scope, with
 * its configurator, lives as long as this fragment instance. A sheet without a configurator is a
 * plain bottom sheet.
 */
abstract class BottomSheetFragment : BottomSheetDialogFragment(), Rate {

    private lateinit var persistentScope: component.FragmentComponent

    /**
     * Configurator of this screen; called once per fragment instance. None for a plain sheet.
     */
    open fun createPresenter(): BaseFragmentPresenter<*, *>? = null

    /**
     * Presenters to bind to this view; valid only after injection.
     */
    open fun getPresenters(): Array<out CorePresenter<*>> = emptyArray()

    open fun getScreenName(): String = viewName

    /** The screen's name, for the sheets that give it as a property. */
    open val viewName: String get() = javaClass.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        persistentScope = component.FragmentComponent()
        persistentScope.setHost(this)
        val configurator = createPresenter() ?: return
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
    private fun presenters(): List<CorePresenter<BottomSheetFragment>> =
        getPresenters().map { it as CorePresenter<BottomSheetFragment> }
}
