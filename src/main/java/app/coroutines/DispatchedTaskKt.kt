/*
 * Defines the resume modes of a DispatchedTask and the paths that hand its state to a
 * continuation. dispatch sends a DispatchedContinuation whose cancellable mode matches the task's
 * own mode to its dispatcher. When no dispatch is needed, it runs the task on this thread's
 * unconfined event loop instead. Every other case resumes directly through resume, which turns the
 * taken state into a Result.
 */
package app.coroutines

import kotlin.coroutines.Continuation
import kotlinx.coroutines.internal.DispatchedContinuation

// Resume modes of a DispatchedTask.
public const val MODE_UNINITIALIZED: Int = -1

public const val MODE_CANCELLABLE: Int = 1

public const val MODE_CANCELLABLE_REUSABLE: Int = 2

public const val MODE_UNDISPATCHED: Int = 4

/**
 * Only modes 1 and 2 count as cancellable; MODE_UNDISPATCHED (4) and MODE_UNINITIALIZED (-1) do
 * not.
 */
internal val Int.isCancellableMode get() = this == MODE_CANCELLABLE || this == MODE_CANCELLABLE_REUSABLE

public fun Int.isReusableMode(): Boolean = this == MODE_CANCELLABLE_REUSABLE

@Suppress("UNCHECKED_CAST")
internal fun <T> DispatchedTask<T>.resume(delegate: Continuation<T>, undispatched: Boolean) {
    val state = takeState()
    val exception = getExceptionOrNull(state)
    // A CompletedExceptionally state becomes a failure; any other state becomes a success, cast to
    // T.
    val result = if (exception != null) Result.failure(exception) else Result.success(getSuccessfulResult<T>(state))
    if (undispatched) {
        val dispatched = delegate as DispatchedContinuation<T>
        // Undispatched resumption runs the inner continuation inside its own context, bypassing
        // the dispatcher.
        withContinuationContext(dispatched.continuation, dispatched.countOrElement) {
            dispatched.continuation.resumeWith(result)
        }
    } else {
        delegate.resumeWith(result)
    }
}

private fun DispatchedTask<*>.resumeUnconfined() {
    val eventLoop = ThreadLocalEventLoop.eventLoop
    // If this thread already runs an unconfined loop, the task is handed to that loop rather than
    // resumed on the nested stack.
    if (eventLoop.isUnconfinedLoopActive) {
        // The active unconfined loop runs the task later
        eventLoop.dispatchUnconfined(this)
    } else {
        // Otherwise this thread runs the unconfined loop itself
        eventLoop.incrementUseCount(unconfined = true)
        try {
            resume(delegate, undispatched = true)
            while (true) {
                // Drains the remaining unconfined events until processUnconfinedEvent reports that
                // none are left.
                if (!eventLoop.processUnconfinedEvent()) break
            }
        } catch (e: Throwable) {
            handleFatalException(e, null)
        } finally {
            // The use count drops again even when resuming or draining throws.
            eventLoop.decrementUseCount(unconfined = true)
        }
    }
}

internal fun <T> DispatchedTask<T>.dispatch(mode: Int) {
    assert { mode != MODE_UNINITIALIZED } // invalid execution mode
    val delegate = this.delegate
    val undispatched = mode == MODE_UNDISPATCHED
    // For example, mode 1 against resumeMode 2 still dispatches because both are cancellable,
    // while mode 1 against resumeMode 4 resumes directly.
    if (!undispatched && delegate is DispatchedContinuation<*> && mode.isCancellableMode == resumeMode.isCancellableMode) {
        @Suppress("UNCHECKED_CAST")
        val dispatcher = (delegate as DispatchedContinuation<T>).dispatcher
        val context = delegate.context
        if (dispatcher.isDispatchNeeded(context)) {
            dispatcher.dispatch(context, this)
        } else {
            // no dispatch needed: resume on this thread's event loop
            resumeUnconfined()
        }
    } else {
        // undispatched mode, another kind of continuation or another cancellation mode: resume directly
        resume(delegate, undispatched)
    }
}
