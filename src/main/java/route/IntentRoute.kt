package route

import routing.IntentFactory
import java.io.Serializable

/**
 * Route to an activity that returns a result of type [T] to the screen that opened it. The result
 * travels in the result intent under [EXTRA_RESULT]; the request code tells the routes apart.
 */
abstract class IntentRoute<T : Serializable> : IntentFactory() {

    /**
     * Request code of the route's activity: derived from the route class, so every instance of one
     * route type shares it.
     */
    open fun getRequestCode(): Int = javaClass.name.hashCode() and 0xffff

    companion object {
        const val EXTRA_RESULT = "extra_result"
    }
}
