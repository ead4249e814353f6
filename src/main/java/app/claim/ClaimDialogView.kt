/*
 * Bottom sheet dialog in which the user picks a reason for a complaint. Each of its four text
 * views forwards a tap to a matching ClaimPresenter method. The presenter in turn pushes
 * ClaimScreenModel snapshots back through renderState, which updates the placeholder's load state
 * and the title. The view binding exists only between onCreateView and onDestroyView, so every
 * getBinding call must fall inside that window.
 */
package app.claim

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.loadstate.LoadState
import androidx.core.os.bundleOf
import `is`.mdk.app.base_ui.dialog.bottom.BaseBottomSheetDialogFragment as BaseFragment
import values.AppDependencies
import presenter.BaseFragmentPresenter
import app.post2.ResIds
import app.binding3.EmptyStateBinding

/**
 * Экран жалобы на пост, комментарий или профиль.
 */
class ClaimDialogView : BaseFragment() {

    /**
     * Assigned from outside before the fragment uses it; getPresenters returns it, so it must be
     * set by then.
     */
    lateinit var presenter: ClaimPresenter

    private var binding: EmptyStateBinding? = null
    /**
     * Throws if called before onCreateView or after onDestroyView, because binding is null then.
     */
    private fun getBinding() = binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = EmptyStateBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released here so the fragment does not hold the view hierarchy after its view is gone.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
    }
    /**
     * Maps each view to a reason: footerText is spam, titleText is bad behaviour, descriptionText
     * is inappropriate material and subtitleText is breaking the rules.
     */
    private fun setupClickListeners() {

        getBinding().footerText.setOnClickListener { onSpamClicked(it) }
        getBinding().titleText.setOnClickListener { onBadBehaviorClicked(it) }
        getBinding().descriptionText.setOnClickListener { onInappropriateClicked(it) }
        getBinding().subtitleText.setOnClickListener { onBreakRulesClicked(it) }
    }

    private fun onSpamClicked(view: View) {
        presenter.onSpamSelected()
    }

    private fun onBadBehaviorClicked(view: View) {
        presenter.onBadBehaviorSelected()
    }

    private fun onInappropriateClicked(view: View) {
        presenter.onInappropriateSelected()
    }

    private fun onBreakRulesClicked(view: View) {
        presenter.onBreakRulesSelected()
    }
    private fun renderLoadState(loadState: LoadState) {
        getBinding().placeholder.showLoadState(loadState)
    }

    private fun renderDetails(screenModel: ClaimScreenModel) {
        val loadState = screenModel.loadState
        renderLoadState(loadState)

        // An empty name leaves actionText as it is; otherwise the name is put into the claimTitle
        // format string.
        if (screenModel.name.length > 0) {
            getBinding().actionText.text = getString(ResIds.claimTitle, screenModel.name)
        }
    }

    /**
     * Entry point for the presenter; it is called with a normal state on load and with a
     * transparent loading state while a claim is being sent.
     */
    fun renderState(screenModel: ClaimScreenModel) {
        val loadState = screenModel.loadState
        renderLoadState(loadState)
        renderDetails(screenModel)
    }

    override fun getPresenters() = arrayOf(presenter)

    override fun createPresenter(): BaseFragmentPresenter<*, *> {
        // The factory receives the fragment arguments, or an empty bundle when there are none,
        // plus this class, and its result is cast to the presenter base type.
        return AppDependencies.presenterFactory()(
            arguments ?: bundleOf(),
            ClaimDialogView::class
        ) as BaseFragmentPresenter<*, *>
    }

    override fun getScreenName() = "ClaimDialogView"
}
