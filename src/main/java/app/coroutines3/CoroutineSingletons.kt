package app.coroutines3

/*
 * Marker values for suspending calls.
 */
enum class CoroutineSingletons {
    /**
     * Returned in place of a result when a call suspends instead of completing.
     */
    COROUTINE_SUSPENDED,
    UNDECIDED,
    RESUMED;
}
