/*
 * Builds the dialog as a BottomSheetDialog styled by bottomSheetTheme, so subclasses change the
 * style without overriding onCreateDialog.
 */
package `is`.mdk.app.base_ui.dialog.bottom

import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialog
import dialogs.BottomSheetFragment
import resources.R

abstract class BaseBottomSheetDialogFragment : BottomSheetFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): BottomSheetDialog =
        BottomSheetDialog(requireContext(), bottomSheetTheme)

    /**
     * Read only when the dialog is created, after construction, so a subclass override is already
     * set.
     */
    open val bottomSheetTheme: Int = R.style.BottomSheetDialogTheme
}
