package component

import android.os.Bundle
import androidx.fragment.app.Fragment
import route.Route

/**
 * Route to a fragment screen: names the fragment class, the tag it is shown under and the
 * arguments it is created with.
 */
abstract class ScreenComponent : Route {

    abstract fun getFragmentClass(): Class<out Fragment>

    /**
     * Tag of the fragment in its fragment manager; the fragment's class name by default.
     */
    open fun getScreenName(): String = getFragmentClass().name

    open fun prepareBundle(): Bundle = Bundle()

    fun createFragment(): Fragment {
        val fragment = getFragmentClass().newInstance()
        fragment.arguments = prepareBundle()
        return fragment
    }
}
