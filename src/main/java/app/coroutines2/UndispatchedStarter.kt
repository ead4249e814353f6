/*
 * Runs suspend blocks undispatched, so the first step executes at once on the calling thread
 * without going through the interceptor. The two start functions install the completion context's
 * thread-context elements around that step. They then pass a synchronous result or exception
 * straight to the completion, while a suspended block completes it later on its own. The two
 * result helpers run a block under a ScopeCoroutine and turn its outcome into COROUTINE_SUSPENDED,
 * a value, or a thrown exception with a recovered stack trace. The timeout variant tolerates a
 * timeout of its own scope.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines2

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.recoverStackTrace
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.unboxState

fun <T> (suspend () -> T).startCoroutineUndispatched(completion: Continuation<T>) {
  // probeCoroutineCreated may return a wrapped completion, and every later call uses the returned
  // one.
  val actualCompletion = probeCoroutineCreated(completion)
  val result = try {
    val context = completion.context
    val oldState = updateThreadContext(context, null)
    try {
      startCoroutineUninterceptedOrReturn(actualCompletion)
    } finally {
      // Restoring in finally keeps the caller's thread context intact even when the block throws.
      restoreThreadContext(context, oldState)
    }
  } catch (e: Throwable) {
    actualCompletion.resumeWithException(e)
    return
  }
  // COROUTINE_SUSPENDED means the block resumes the completion itself, so resuming here as well
  // would complete it twice.
  if (result !== COROUTINE_SUSPENDED) actualCompletion.resume(result as T)
}

/**
 * Same flow as startCoroutineUndispatched, with the block run on the given receiver.
 */
fun <R, T> (suspend R.() -> T).startCoroutineUndispatchedWithReceiver(
  receiver: R, completion: Continuation<T>
) {
  val actualCompletion = probeCoroutineCreated(completion)
  val result = try {
    val context = completion.context
    val oldState = updateThreadContext(context, null)
    try {
      startCoroutineUninterceptedOrReturn(receiver, actualCompletion)
    } finally {
      restoreThreadContext(context, oldState)
    }
  } catch (e: Throwable) {
    actualCompletion.resumeWithException(e)
    return
  }
  if (result !== COROUTINE_SUSPENDED) actualCompletion.resume(result as T)
}

internal fun <T, R> undispatchedResult(v: ScopeCoroutine<T>, receiver: R, block: suspend R.() -> T): Any? {
  val result = try {
    block.startCoroutineUninterceptedOrReturn(receiver, v)
  } catch (e: Throwable) {
    CompletedExceptionally(e)
  }
  if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
  // makeCompletingOnce moves the scope toward completion with this result and reports its state;
  // an exception thrown synchronously arrives as CompletedExceptionally.
  val state = v.makeCompletingOnce(result)
  // still waiting for children to complete
  if (state === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED
  if (state is CompletedExceptionally) throw recoverStackTrace(state.cause, v.uCont)
  return state.unboxState()
}

internal fun <T, R> undispatchedTimeoutResult(v: ScopeCoroutine<T>, receiver: R, block: suspend R.() -> T): Any? {
  val result = try {
    block.startCoroutineUninterceptedOrReturn(receiver, v)
  } catch (e: Throwable) {
    CompletedExceptionally(e)
  }
  if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
  val state = v.makeCompletingOnce(result)
  // still waiting for children to complete
  if (state === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED
  if (state is CompletedExceptionally) {
    val cause = state.cause
    // only a timeout of this very coroutine falls back to the block's own result
    if (!(cause is TimeoutCancellationException && cause.coroutine === v)) {
      throw recoverStackTrace(cause, v.uCont)
    }
    // Here the scope's own timeout fired: an exception from the block is still thrown, and
    // otherwise the block's own value is returned unwrapped in place of the timeout.
    if (result is CompletedExceptionally) throw recoverStackTrace(result.cause, v.uCont)
    return result
  }
  return state.unboxState()
}
