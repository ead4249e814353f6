/*
 * Shows the notification tip as a bottom sheet whose presenter comes from the app's presenter
 * factory, built from the fragment arguments. The view binding exists only from onCreateView to
 * onDestroyView. The presenter pushes a NotificationTipState through bindState, which fills the
 * image, the three texts and an optional custom layout. Each button reports the user's choice to
 * the presenter and then dismisses the dialog.
 */
package app.notification.tip2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.binding4.NestedScrollViewBinding
import app.view.resolveDrawable
import app.view.resolveString
import app.view.setPeekHeight
import app.viewext.setDrawable
import app.viewext.setTextOrHide
import `is`.mdk.app.base_ui.dialog.bottom.BaseBottomSheetDialogFragment
import values.AppDependencies
import format.LayoutIds
import presenter.BaseFragmentPresenter

class NotificationTipDialogFragment : BaseBottomSheetDialogFragment() {

    /**
     * This is assigned from outside the fragment and must be set before getPresenters or a click
     * uses it.
     */
    lateinit var presenter: NotificationTipPresenter

    private var _binding: NestedScrollViewBinding? = null
    /**
     * This throws if it is read before onCreateView or after onDestroyView, so only view-lifetime
     * code may touch it.
     */
    private val binding get() = _binding!!

    override val bottomSheetTheme: Int = LayoutIds.dialogTheme

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return NestedScrollViewBinding.inflate(inflater, container, false).also {
            _binding = it
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStart() {
        // The peek height is set to the full display height in pixels, for example 2340 on a
        // screen 2340 pixels tall.
        setDialogHeight()
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
    }

    override fun createPresenter(): BaseFragmentPresenter<*, *> {
        // When the fragment has no arguments, an empty bundle is passed to the factory instead of
        // null.
        return AppDependencies.presenterFactory().invoke(arguments
                ?: bundleOf(), NotificationTipDialogFragment::class) as BaseFragmentPresenter<*, *>
    }

    override fun getScreenName(): String {
        return "EnableNotificationTipDialogFragmentView"
    }

    override fun getPresenters(): Array<NotificationTipPresenter> {
        return arrayOf(presenter)
    }

    /**
     * This is the entry point the presenter calls from onLoad, after the binding exists.
     */
    fun bindState(sm: NotificationTipState) {
        renderState(sm)
    }

    private fun setDialogHeight() {
        val height = resources.displayMetrics.heightPixels
        setPeekHeight(height)
    }

    private fun bindClickListeners() {

        // Both buttons report the choice to the presenter first, then close the dialog.
        binding.primaryButton.setOnClickListener { onConfirmClick() }
        binding.secondaryButton.setOnClickListener { onLaterClick() }
    }

    private fun onConfirmClick() {
        presenter.onEnableSelected()
        dismiss()
    }

    private fun onLaterClick() {
        presenter.onLaterSelected()
        dismiss()
    }

    private fun renderState(renderModel: NotificationTipState) {
        val context = requireContext()
        binding.primaryImage.setDrawable(resolveDrawable(context, renderModel.iconRes))
        binding.primaryText.setTextOrHide(resolveString(context, renderModel.titleRes))
        binding.secondaryText.setTextOrHide(resolveString(context, renderModel.subtitleRes))
        binding.footerText.setTextOrHide(resolveString(context, renderModel.settingsRedirectRes))

        // The frame is emptied first so that repeated renders do not stack copies; with a layout
        // id of 0, whatever the frame already holds is left as it is.
        if (renderModel.hasCustomLayout()) {
            binding.secondFrame.removeAllViews()
            View.inflate(context, renderModel.customLayoutRes, binding.secondFrame)
        }
    }
}
