package screen

import android.os.Bundle
import androidx.fragment.app.Fragment
import component.ScreenComponent
import dialog.BaseDialogFragment

/**
 * Route to a dialog: its class and the arguments it is created with.
 */
abstract class FragmentArgs : ScreenComponent() {

    abstract val dialogClass: Class<out BaseDialogFragment>

    abstract fun createArguments(): Bundle

    override fun getFragmentClass(): Class<out Fragment> = dialogClass

    override fun prepareBundle(): Bundle = createArguments()
}
