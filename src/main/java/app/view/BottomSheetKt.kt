/*
 * Sets the peek height on the bottom sheet of this fragment's dialog, and does nothing when the
 * dialog or its sheet view is missing.
 */
package app.view

import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import format.ViewIds
import `is`.mdk.app.base_ui.dialog.bottom.BaseBottomSheetDialogFragment

fun BaseBottomSheetDialogFragment.setPeekHeight(height: Int) {
    val dialog = dialog ?: return
    val sheet = dialog.findViewById<FrameLayout>(ViewIds.design_bottom_sheet) ?: return
    BottomSheetBehavior.from(sheet).setPeekHeight(height)
}
