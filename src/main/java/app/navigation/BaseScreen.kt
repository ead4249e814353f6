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
}
