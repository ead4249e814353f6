/*
 * zipPairs zips two Observables index by index into Pairs; for example, the first items a1 and b1
 * give (a1, b1).
 */
package app.zenreria

import io.reactivex.Observable
import io.reactivex.functions.BiFunction

object PairZipper {
    fun <T1, T2> zipPairs(source1: Observable<T1>, source2: Observable<T2>): Observable<Pair<T1, T2>> =
        Observable.zip(source1, source2, BiFunction<T1, T2, Pair<T1, T2>> { t1, t2 -> t1 to t2 })
}
