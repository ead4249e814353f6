package app.rx.emitter

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

/**
 * A part of a screen that starts from [initialState] and may have subscriptions that follow the
 * screen's lifecycle.
 */
interface Emitter<S> {

    val initialState: S

    fun <T> subscribeLifecycle(observable: Observable<out T>, onNext: Consumer<T>, onError: (Throwable) -> Unit): Disposable
}
