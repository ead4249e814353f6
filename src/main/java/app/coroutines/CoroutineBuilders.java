/*
 * Static entry points for coroutine builders that pass each call straight to
 * CommonCoroutineBuilders or BlockingCoroutineBuilders and add no logic of their own. withContext
 * and both launch overloads go to CommonCoroutineBuilders, and runBlocking goes to
 * BlockingCoroutineBuilders. The result, or any exception, reaches the caller unchanged.
 */
package app.coroutines;

import continuations.Continuation;
import continuations.CoroutineContext;
import core.Unit;
import function.Function2;

public final class CoroutineBuilders {

	public static final <T> Object withContext(final CoroutineContext context, final Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> block, final Continuation<? super T> continuation) {

		return CommonCoroutineBuilders.withContext(context, block, continuation);
	}

	/**
	 * The only builder here that declares InterruptedException, so callers must catch it or
	 * rethrow it.
	 */
	public static final <T> T runBlocking(final CoroutineContext context, final Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> block) throws InterruptedException {

		return BlockingCoroutineBuilders.runBlocking(context, block);
	}
	
	public static final Job launch(final CoroutineScope $receiver, final CoroutineContext context, final CoroutineStart start, final Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block) {

		return CommonCoroutineBuilders.launch($receiver, context, start, block);
	}

	/**
	 * Variant taking a bit mask of the arguments left at their defaults.
	 */
	public static Job launch(final CoroutineScope $receiver, final CoroutineContext context, final CoroutineStart start, Function2 block, int mask, final Object marker) {
		// mask and marker are passed through untouched and are not read by this class.
		return CommonCoroutineBuilders.launch($receiver, context, start, block, mask, marker);
	}

}
