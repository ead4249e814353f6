/*
 * Abstract Observable whose createObservable wraps this instance in a SubscribeAdapter and passes
 * it through Observables.wrap; subclasses implement subscribeEmitter, which receives a
 * ThrowingConsumer of Disposable.
 */
package app.rx.emitter;

import disposables.Disposable;
import app.util.function.ThrowingConsumer;
import hooks.Observables;
import operators.SubscribeAdapter;
import reactive.Observable;

public abstract class EmitterObservable<T> extends Observable<T> {
    public Observable<T> createObservable() {
        return Observables.wrap(new SubscribeAdapter<>(this));
    }

    public abstract void subscribeEmitter(ThrowingConsumer<? super Disposable> throwingConsumer);
}
