package app.coroutines;

import java.util.concurrent.CancellationException;

import continuations.Continuation;
import continuations.CoroutineContext;
import core.Unit;

/**
 * Job helpers that delegate to {@link JobFunctions}.
 */
public final class JobExtensions {

	public static final ChildJob childJob(final Job $receiver) {

		// The mask-free overload. Use it when no argument is left at its default.
		return JobFunctions.childJob($receiver);
	}

	/**
	 * Variant taking a bit mask of the arguments left at their defaults.
	 */
	public static ChildJob childJob(final Job $receiver, final int mask, final Object marker) {

		// mask and marker go to JobFunctions unchanged, and their meaning is set there.
		return JobFunctions.childJob($receiver, mask, marker);
	}

	/**
	 * Variant taking a bit mask of the arguments left at their defaults.
	 */
	public static void cancelJob(final Job $receiver, final String message, final Throwable cause, final int mask, final Object marker) {

		JobFunctions.cancelJob($receiver, message, cause, mask, marker);
	}

	/**
	 * Takes any Throwable as cause. The CoroutineContext overload below accepts only a
	 * CancellationException.
	 */
	public static final void cancelJob(final Job $receiver, final String message, final Throwable cause) {

		JobFunctions.cancelJob($receiver, message, cause);
	}

	public static final DisposableHandle disposeOnCompletion(final Job $receiver, final DisposableHandle disposable) {

		return JobFunctions.disposeOnCompletion($receiver, disposable);
	}

	public static final void cancelChildren(final Job $receiver) {

		// The overload is picked by the receiver's static type: Job here, CoroutineContext further
		// down.
		JobFunctions.cancelChildren($receiver);
	}


	public static final Object join(final Job $receiver, final Continuation<? super Unit> continuation) {

		// Returns Object rather than Unit, so callers should not rely on the value's type.
		return JobFunctions.join($receiver, continuation);
	}


	public static final void cancelJob(final CoroutineContext context, final CancellationException cause) {

		JobFunctions.cancelJob(context, cause);
	}

	/**
	 * Variant taking a bit mask of the arguments left at their defaults.
	 */
	public static void cancelJob(final CoroutineContext context, final CancellationException cause, final int mask, final Object marker) {

		JobFunctions.cancelJob(context, cause, mask, marker);
	}

	public static final void cancelChildren(final CoroutineContext $receiver) {

		JobFunctions.cancelChildren($receiver);
	}

	public static final boolean isActive(final CoroutineContext $receiver)
	{
		return JobFunctions.isActive($receiver);
	}

	public static final Job createJob(final CoroutineContext $receiver) {

		return JobFunctions.createJob($receiver);
	}

}
