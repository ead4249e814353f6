/*
 * Exposes the COROUTINE_SUSPENDED enum marker typed as Any, through a getter.
 */
package app.coroutines3

object CoroutineSuspendedHolder {
    val COROUTINE_SUSPENDED: Any
        get() = CoroutineSingletons.COROUTINE_SUSPENDED
}
