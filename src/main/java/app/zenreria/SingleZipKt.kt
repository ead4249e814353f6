/*
 * Infix zipWithPair combines the success values of two Singles into one Pair; an error from either
 * Single fails the result.
 */
package app.zenreria

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.BiFunction

infix fun <T:Any, U:Any> Single<T>.zipWithPair(other: SingleSource<U>) :Single<Pair<T,U>>
    = this.zipWith(other, BiFunction<T, U, Pair<T, U>> { t, u -> Pair(t, u) })
