package app.navigation

import android.os.Bundle
import androidx.fragment.app.Fragment
import component.ScreenComponent

/**
 * Route to a dialog or fragment screen that names its view class and writes its arguments.
 */
abstract class FragmentArgs : ScreenComponent() {

    abstract fun toBundle(): Bundle

    abstract fun getViewClass(): Class<out Fragment>

    override fun getFragmentClass(): Class<out Fragment> = getViewClass()

    override fun prepareBundle(): Bundle = toBundle()
}
