package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * Base class for coroutines that run as a [JobSupport] and can be attached to the job of their parent context.
 */
public abstract class AbstractCoroutine<in T>(
    /**
     * The context of the parent coroutine.
     */
    parentContext: CoroutineContext,
    initParentJob: Boolean,
    active: Boolean
) : JobSupport(active), Continuation<T>, CoroutineScope {

    init {
        // Attaches this coroutine to the parent job before its own context is built.
        if (initParentJob) initParentJob(parentContext[Job])
    }

    /**
     * The parent context with this coroutine added as its job.
     */
    public final override val context: CoroutineContext = parentContext + this

    /**
     * Returns the same context, exposed as the scope's coroutine context.
     */
    public override val coroutineContext: CoroutineContext get() = context

    /**
     * Returns `true` for an active coroutine.
     */
    public override val isActive: Boolean get() = super.isActive

    // cannot be overridden
    protected final override fun onCompletionInternal(state: Any?) {
        // Exceptional states go to onCancelled; every other state is cast to T for onCompleted.
        if (state is CompletedExceptionally) onCancelled(state.cause, state.handled) else onCompleted(state as T)
    }

    /**
     * By default this just forwards to afterCompletion; overriders decide what follows a resume.
     */
    protected open fun afterResume(state: Any?) {
        afterCompletion(state)
    }

    /**
     * Invoked when this coroutine completes with a value.
     */
    protected open fun onCompleted(value: T) {}

    /**
     * Invoked when this coroutine completes exceptionally.
     *
     * @param cause The cause of why this coroutine had completed.
     * @param handled whether the exception has already been handled.
     */
    protected open fun onCancelled(cause: Throwable, handled: Boolean) {}

    /**
     * Starts this coroutine with the given code [block] and [start] strategy.
     */
    public fun <R> startCoroutine(start: CoroutineStart, receiver: R, block: suspend R.() -> T) {
        // Calls start as an operator, so the strategy decides how and when block runs.
        start(block, receiver, this)
    }

    public override fun nameString(): String {
        // With a name in the context, e.g. "io", the result reads "io": followed by the default
        // name.
        val coroutineName = context.coroutineName ?: return super.nameString()
        return "\"$coroutineName\":${super.nameString()}"
    }

    override fun cancellationExceptionMessage(): String =
        "$classSimpleName was cancelled"

    /**
     * Handler for [invokeOnCompletion] exceptions.
     */
    public final override fun handleOnCompletionException(exception: Throwable) {
        // Failures in completion handlers go to the coroutine exception handling of this context.
        handleCoroutineException(context, exception)
    }

    public final override fun resumeWith(result: Result<T>) {
        // While children are still running, afterResume is skipped and runs later on completion.
        val state = makeCompletingOnce(result.toState())
        if (state === COMPLETING_WAITING_CHILDREN) return
        afterResume(state)
    }

}
