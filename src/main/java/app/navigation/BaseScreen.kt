package app.navigation

import android.os.Bundle
import androidx.fragment.app.Fragment
import route.Route

/**
 * Route to a fragment screen: the fragment class that shows it and the arguments it is created with.
 */
abstract class BaseScreen : Route {

    abstract val fragmentClass: Class<out Fragment>

    abstract fun createBundle(): Bundle

    /**
     * A new fragment of [fragmentClass] with [createBundle] as its arguments.
     */
    fun createFragment(): Fragment = fragmentClass.newInstance().apply { arguments = createBundle() }
}
