package rxextensions

import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

/**
 * Runs a fire-and-forget command, such as a complaint request, on the io scheduler, so the caller
 * never blocks on it.
 */
fun Completable.commandAsync(): Completable = subscribeOn(Schedulers.io())
