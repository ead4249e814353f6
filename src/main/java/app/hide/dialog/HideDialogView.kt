/*
 * Dialog fragment that inflates a placeholder-list layout, wires three text views to presenter
 * actions and shows the presenter's load state in the placeholder. The binding exists only between
 * onCreateView and onDestroyView, so any binding access outside that window throws.
 */
package app.hide.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.binding3.PlaceHolderListBinding
import app.loadstate.LoadState
import dialog.BaseDialogView as BaseDialogFragment
import values.AppDependencies
import presenter.BaseFragmentPresenter
import ru.surfstudio.android.core.mvp.presenter.BasePresenter

class HideDialogView :
    BaseDialogFragment() {

    lateinit var presenter: HideDialogPresenter

    private var binding: PlaceHolderListBinding? = null
    /**
     * Throws NullPointerException when binding is null, that is before onCreateView or after
     * onDestroyView.
     */
    private val requireBinding get() = binding!!

    /**
     * Reads the lateinit presenter, so it must be assigned before the base class asks for
     * presenters.
     */
    override fun getPresenters(): Array<out BasePresenter<*>> = arrayOf(presenter)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PlaceHolderListBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the reference to the destroyed views while the fragment itself lives on.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are attached here, once the binding made in onCreateView exists.
        bindClickListeners()
    }

    /**
     * firstText hides the post, thirdText opens the report dialog and titleText opens the block
     * dialog.
     */
    private fun bindClickListeners() = with(requireBinding) {
        firstText.setOnClickListener(::onFirstButtonClicked)
        thirdText.setOnClickListener(::onSecondButtonClicked)
        titleText.setOnClickListener(::onThirdButtonClicked)
    }

    private fun onFirstButtonClicked(view: View) {
        presenter.onHidePostClicked()
    }

    private fun onSecondButtonClicked(view: View) {
        presenter.openReportDialog()
    }

    private fun onThirdButtonClicked(view: View) {
        presenter.openBlockDialog()
    }

    private fun renderLoadState(loadState: LoadState) {
        requireBinding.placeholder.showLoadState(loadState)
    }

    /**
     * Called by the presenter. The load state is shown first, then the empty onStateRendered hook
     * runs.
     */
    fun renderState(sm: HideDialogState) {
        renderLoadState(sm.loadState)
        onStateRendered(sm)
    }

    private fun onStateRendered(state: HideDialogState) {

    }

    /**
     * A null arguments bundle is replaced by an empty one before the factory call.
     */
    override fun createPresenter(): BaseFragmentPresenter<*, *> =
        AppDependencies.presenterFactory().invoke(arguments ?: bundleOf(),
            HideDialogView::class) as BaseFragmentPresenter<*, *>

    override fun getScreenName(): String = "HideDialogView"
}
