/*
 * Starts or resumes coroutines through their interceptor with cancellable resumption. Any
 * exception thrown while starting is delivered to the completion as a failure and then rethrown,
 * so both the completion and the caller observe it.
 */
@file:OptIn(InternalCoroutinesApi::class)

package app.coroutines2

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.resumeCancellableWith

fun resumeWithException(cont: Continuation<*>, e: Throwable) = cont.resumeWithExceptionThenThrow(e)

// Completes the continuation with the failure and still propagates it to the caller
private fun Continuation<*>.resumeWithExceptionThenThrow(e: Throwable) {
  this.resumeWith(Result.failure(e))
  throw e
}

fun <T> (suspend () -> T).startCoroutine(completion: Continuation<T>) {
  try {
    // The coroutine is created without interception, then wrapped by the context's interceptor, so
    // its first step goes through that interceptor.
    createCoroutineUnintercepted(completion).intercepted().resumeCancellableWith(Result.success(Unit))
  } catch (e: Throwable) {
    resumeWithException(completion, e)
  }
}

fun <R, T> (suspend R.() -> T).startCoroutineCancellable(
  receiver: R, completion: Continuation<T>, onCancellation: ((cause: Throwable) -> Unit)? = null
) {
  try {
    // onCancellation is handed through to resumeCancellableWith unchanged.
    createCoroutineUnintercepted(receiver, completion).intercepted().resumeCancellableWith(Result.success(Unit), onCancellation)
  } catch (e: Throwable) {
    resumeWithException(completion, e)
  }
}

/**
 * Resumes an already created coroutine; a failure is reported to the given completion, not to the
 * receiver.
 */
fun Continuation<Unit>.resumeCoroutine(completion: Continuation<*>) {
  try {
    intercepted().resumeCancellableWith(Result.success(Unit))
  } catch (e: Throwable) {
    resumeWithException(completion, e)
  }
}
