package args

import android.os.Bundle
import androidx.fragment.app.Fragment
import component.ScreenComponent

/**
 * Route to a dialog: its class and the arguments it is created with.
 */
abstract class FragmentArgs : ScreenComponent() {

    abstract fun toBundle(): Bundle

    abstract fun fragmentClass(): Class<out Fragment>

    override fun getFragmentClass(): Class<out Fragment> = fragmentClass()

    override fun prepareBundle(): Bundle = toBundle()
}
