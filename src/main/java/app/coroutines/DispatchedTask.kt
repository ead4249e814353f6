package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.internal.DispatchedContinuation
import kotlinx.coroutines.scheduling.Task

internal abstract class DispatchedTask<in T>(
    /**
     * The mode of resumption which controls how [getSuccessfulResult] and [getExceptionOrNull] results are interpreted.
     */
    @JvmField
    public var resumeMode: Int
) : Task() {
    internal abstract val delegate: Continuation<T>

    /**
     * Returns the state the [delegate] is resumed with.
     */
    internal abstract fun takeState(): Any?

    /**
     * Called with the taken state when the continuation is resumed with a cancellation instead.
     */
    public open fun onCancellation(state: Any?, cause: Throwable?) {}

    /**
     * Returns the exception that signals the completion of this coroutine (if any).
     */
    internal open fun getExceptionOrNull(state: Any?): Throwable? =
        (state as? CompletedExceptionally)?.cause

    /**
     * Extracts the result of successful execution from this object.
     */
    @Suppress("UNCHECKED_CAST")
    internal open fun <T> getSuccessfulResult(state: Any?): T = state as T

    /**
     * Reports an exception thrown by [run] itself and one thrown while finishing the task context
     * to the exception handling of the delegate's context.
     */
    public fun handleFatalException(exception: Throwable?, finallyException: Throwable?) {
        // Nothing to report when both are null.
        if (exception == null && finallyException == null) return
        if (exception != null && finallyException != null) {
            // When both failed, the afterTask failure is kept as suppressed on the main one.
            exception.addSuppressed(finallyException)
        }
        val cause = exception ?: finallyException
        val message = "Fatal exception in coroutines machinery for $this. " +
            "Please read KDoc to 'handleFatalException' method and report this incident to maintainers"
        // cause is non-null here, since at least one of the two is.
        handleCoroutineException(delegate.context, CoroutinesInternalError(message, cause!!))
    }

    public override final fun run() {
        assert { resumeMode != MODE_UNINITIALIZED }
        // Read before try so finally can call afterTask even when the body throws.
        val taskContext = this.taskContext
        var fatalException: Throwable? = null
        try {
            // A delegate that is not a DispatchedContinuation throws here and is reported as
            // fatal.
            val delegate = delegate as DispatchedContinuation<T>
            val continuation = delegate.continuation
            withContinuationContext(continuation, delegate.countOrElement) {
                val context = continuation.context
                val state = takeState()
                val exception = getExceptionOrNull(state)
                // An exception the continuation was resumed with takes precedence over cancellation.
                val job = if (exception == null && resumeMode.isCancellableMode) context[Job] else null
                // A cancelled job wins over a successful state: onCancellation sees the state,
                // then the continuation gets the cancellation exception.
                if (job != null && !job.isActive) {
                    val cause = job.getCancellationException()
                    onCancellation(state, cause)
                    continuation.resumeWithStackTrace(cause)
                } else {
                    if (exception != null) {
                        continuation.resumeWithException(exception)
                    } else {
                        continuation.resume(getSuccessfulResult(state))
                    }
                }
            }
        } catch (e: Throwable) {
            fatalException = e
        } finally {
            // afterTask always runs; its own failure is caught so that both failures can be
            // reported.
            val finallyException = runCatching { taskContext.afterTask() }.exceptionOrNull()
            handleFatalException(fatalException, finallyException)
        }
    }
}
