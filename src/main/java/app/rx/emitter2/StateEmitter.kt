/*
 * Emitter whose initial state is always EmptyRelay and which rejects lifecycle-bound
 * subscriptions.
 */
package app.rx.emitter2

import app.relay.EmptyRelay
import app.rx.emitter.Emitter
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

interface StateEmitter : Emitter<EmptyRelay> {

    override val initialState: EmptyRelay
        get() = EmptyRelay

    /**
     * Lifecycle-bound subscriptions are not supported here.
     */
    override fun <T> subscribeLifecycle(
        observable: Observable<out T>,
        onNext: Consumer<T>,
        onError: (Throwable) -> Unit
    ): Disposable {
        // Any call to subscribeLifecycle ends here, so implementations must either override it or
        // subscribe some other way.
        throw NotImplementedError("StateEmitter cant manage subscription lifecycle")
    }

}
