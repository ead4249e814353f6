package base

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import delegate.BundleDelegate

/**
 * Base of the plain bottom sheets; a sheet reads its arguments through [route], each under its property's name.
 */
abstract class BaseSheetFragment : BottomSheetDialogFragment() {

    fun <T> route() = BundleDelegate<T>()
}
