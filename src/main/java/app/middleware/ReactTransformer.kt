package app.middleware

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer

/**
 * Runs [action] for each event of the stream and answers with no event.
 */
class ReactTransformer<T : Any>(private val action: (T) -> Unit) : ObservableTransformer<T, T> {

    override fun apply(upstream: Observable<T>): ObservableSource<T> =
        upstream.doOnNext { action(it) }.ignoreElements().toObservable()
}
