package routing

import android.content.Context
import android.content.Intent
import android.os.Bundle
import route.Route

/**
 * Route to an activity: builds the intent that starts it.
 */
abstract class IntentFactory : Route {

    abstract fun createIntent(context: Context): Intent

    /**
     * Options passed to startActivity with the intent; none by default.
     */
    open fun getBundle(): Bundle? = null

    companion object {
        /**
         * Keys under which routes put their arguments into the intent.
         */
        const val EXTRA_FIRST = "EXTRA_FIRST"
        const val EXTRA_SECOND = "EXTRA_SECOND"
        const val EXTRA_THIRD = "EXTRA_THIRD"
        const val EXTRA_FOURTH = "EXTRA_FOURTH"
        const val EXTRA_FIFTH = "EXTRA_FIFTH"
        const val EXTRA_SIXTH = "EXTRA_SIXTH"
    }
}
