/*
 * Shows a bottom sheet whose label, description and primary button text switch on the boolean
 * "propose" argument. newInstance stores that flag and onViewCreated reads it. Confirming runs
 * onCloseAction and then dismisses, while cancelling only dismisses.
 */
package app.proposal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.board.layout.ActionCardBinding
import app.bundle.BundleBuilder
import `is`.mdk.app.base_ui.dialog.bottom.BaseBottomSheetDialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import proposal.res.ProposeStrings

/**
 * Содержит текст и 2 кнопки для Proposal
 *
 */
class ProposeBottomSheet : BaseBottomSheetDialogFragment() {

    private var _binding: ActionCardBinding? = null
    /**
     * Throws if read outside the onCreateView to onDestroyView window, because _binding is null
     * there.
     */
    private val binding: ActionCardBinding get() = _binding!!

    private val themeResId = app.theme.R.style.Theme_App_BottomSheetTheme

    /**
     * Can be replaced by the host; the default only dismisses the sheet.
     */
    var onCloseAction: () -> Unit = { dismiss() }

    override fun onCreateDialog(savedInstanceState: Bundle?): BottomSheetDialog {
        return BottomSheetDialog(requireContext(), themeResId)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ActionCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view hierarchy be released while the fragment itself may
        // outlive it.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws when no arguments were set, so create the sheet through
        // newInstance.
        val propose = requireArguments().getBoolean("propose")
        with(binding) {
            description.setText(if (propose) ProposeStrings.proposeDescription else ProposeStrings.defaultDescription)
            label.setText(if (propose) ProposeStrings.proposeLabel else ProposeStrings.defaultLabel)
            primaryButton.setText(if (propose) ProposeStrings.proposeButton else ProposeStrings.defaultButton)
            primaryButton.setOnClickListener(::onConfirmClick)
            secondaryButton.setOnClickListener(::onCancelClick)
        }
    }

    private fun onConfirmClick(view: View) {
        onCloseAction()
        dismiss()
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    companion object Factory {

        /**
         * Stores the flag under "propose", the key onViewCreated reads.
         */
        fun newInstance(propose: Boolean) = ProposeBottomSheet().apply {
            arguments = BundleBuilder.build("propose" to propose)
        }
    }

}
