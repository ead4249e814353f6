/*
 * Route whose only job is to name ScreenFragment as the fragment to open.
 */
package screens

import androidx.fragment.app.Fragment
import component.ScreenComponent as FragmentRoute

class ScreenRouter : FragmentRoute() {

    override fun getFragmentClass(): Class<out Fragment> {
        return ScreenFragment::class.java
    }
}
