/*
 * Infix zipWithPair pairs each emission of this Observable with the emission of other at the same
 * index.
 */
package app.zenreria

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.BiFunction

infix fun <T: Any, U : Any> Observable<T>.zipWithPair(other: ObservableSource<U>) :Observable<Pair<T,U>>
    = this.zipWith(other, BiFunction<T, U, Pair<T, U>> { t, u -> Pair(t, u) })
