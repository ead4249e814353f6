package routing

/**
 * Route to an activity that carries arguments; each subclass also reads them back from the
 * intent through a secondary constructor.
 */
abstract class BaseRoute : IntentFactory() {

    companion object {
        /**
         * Keys of the route's arguments in the intent, in argument order.
         */
        const val EXTRA_FIRST = "EXTRA_FIRST"
        const val EXTRA_SECOND = "EXTRA_SECOND"
        const val EXTRA_THIRD = "EXTRA_THIRD"
        const val EXTRA_FOURTH = "EXTRA_FOURTH"
        const val EXTRA_FIFTH = "EXTRA_FIFTH"
        const val EXTRA_SIXTH = "EXTRA_SIXTH"
    }
}
