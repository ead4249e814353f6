/*
 * Registers the notifications screen by naming NotificationsFragment as its fragment.
 */
package notifications2

import androidx.fragment.app.Fragment
import component.ScreenComponent as BaseScreen

class NotificationsScreen : BaseScreen() {

    override fun getFragmentClass(): Class<out Fragment> {
        return NotificationsFragment::class.java
    }
}
