package app.base

import app.data.source.Transformable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Turns the server's response objects into domain objects: every [Transformable] a request emits
 * is replaced by what its transform() returns.
 */
object ResultMapper {

    @JvmStatic
    fun <T> toSingle(source: Single<out Transformable<T>>): Single<T> = source.map { it.transform() }

    @JvmStatic
    fun <T> toObservable(source: Observable<out Transformable<T>>): Observable<T> = source.map { it.transform() }
}

fun <T> Single<out Transformable<T>>.transform(): Single<T> = ResultMapper.toSingle(this)

fun <T> Observable<out Transformable<T>>.transform(): Observable<T> = ResultMapper.toObservable(this)
