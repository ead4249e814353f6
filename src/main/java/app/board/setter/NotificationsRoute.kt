/*
 * Carries the two notification badge counts to the notifications screen through a Bundle.
 */
package app.board.setter

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.mvp.ScreenBase as BaseScreen

class NotificationsRoute(
    val first: Int,
    val second: Int
) : BaseScreen() {
    
    /**
     * Missing keys read as 0; the key names must match those written in prepareBundle.
     */
    constructor(args: Bundle) :
            this(
                first = args.getInt("EXTRA_FIRST", 0),
                second = args.getInt("EXTRA_SECOND", 0)
            )
    
    override fun prepareBundle(): Bundle = Bundle().apply {
        putInt("EXTRA_FIRST", first)
        putInt("EXTRA_SECOND", second)
    }
    
    override fun getFragmentClass(): Class<out Fragment> = NotificationsFragment::class.java
    
    override fun getScreenName(): String = "NotificationsFragmentView"
}
