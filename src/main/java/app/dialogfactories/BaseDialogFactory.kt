package app.dialogfactories

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import component.ScreenComponent

/**
 * Route to a dialog that takes no arguments: names the dialog's class.
 */
abstract class BaseDialogFactory : ScreenComponent() {

    abstract val dialogClass: Class<out DialogFragment>

    override fun getFragmentClass(): Class<out Fragment> = dialogClass
}
