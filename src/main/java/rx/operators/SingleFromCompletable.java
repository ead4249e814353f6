/*
 * Turns a completable source into a single-value source. Errors pass straight through; on
 * completion the value comes from the callable when one is given, otherwise from defaultValue.
 * Each subscription wraps the downstream in a SingleValueObserver that forwards the upstream
 * Disposable unchanged, so disposing the Single disposes the source subscription.
 */
package rx.operators;

import java.util.concurrent.Callable;

import disposables.Disposable;
import exceptions.Exceptions;
import reactive.CompletableObserver;
import reactive.CompletableSource;
import reactive.Single;
import reactive.SingleObserver;

/**
 * Emits the supplied (or default) value when the source completes.
 */
public final class SingleFromCompletable<T> extends Single<T> {

    final CompletableSource source;

    final T defaultValue;

    final Callable<? extends T> callable;

    public SingleFromCompletable(CompletableSource source, Callable<? extends T> callable, T defaultValue) {
        this.source = source;
        this.defaultValue = defaultValue;
        this.callable = callable;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        source.subscribe(new SingleValueObserver(observer));
    }

    /**
     * This is an inner class, not a static one, so it reads callable and defaultValue from the
     * enclosing instance.
     */
    final class SingleValueObserver implements CompletableObserver {

        private final SingleObserver<? super T> downstream;

        SingleValueObserver(SingleObserver<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(Disposable d) {
            downstream.onSubscribe(d);
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            T v;
            // A non-null callable wins even when defaultValue is set, and it is called again on
            // every completion.
            if (callable != null) {
                try {
                    v = callable.call();
                } catch (Throwable e) {
                    // A throwable that gets past this check is sent downstream instead of thrown,
                    // and the return skips onSuccess.
                    Exceptions.throwIfFatal(e);
                    downstream.onError(e);
                    return;
                }
            } else {
                v = defaultValue;
            }

            // A null result, whether from the callable or from a null default, becomes an error
            // instead of onSuccess(null).
            if (v == null) {
                downstream.onError(new NullPointerException("The value supplied is null"));
            } else {
                downstream.onSuccess(v);
            }
        }
    }
}
