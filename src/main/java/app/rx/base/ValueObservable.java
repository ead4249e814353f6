package app.rx.base;

import reactive.Observable;
import reactive.Observer;

public abstract class ValueObservable<T> extends Observable<T> {
    /**
     * Each call returns a new view over this source that skips the initial value on subscribe.
     */
    public final Observable<T> createObservable() {
        return new Inner();
    }

    /**
     * Called once per subscription through subscribeActual; never called by the observable from
     * createObservable.
     */
    protected abstract T computeValue();

    /**
     * Attaches the observer to the underlying source; both subscribe paths go through here.
     */
    protected abstract void emitValue(Observer<? super T> observer);

    // Subscribes the observer and hands it the current value right away.
    @Override
    protected final void subscribeActual(Observer<? super T> observer) {
        // The listener is attached before the current value is pushed, so the observer is already
        // wired up when its first onNext arrives.
        emitValue(observer);
        observer.onNext(computeValue());
    }

    // Same source without the current value being pushed on subscribe.
    private final class Inner extends Observable<T> {
        Inner() {
        }

        @Override
        protected void subscribeActual(Observer<? super T> observer) {
            emitValue(observer);
        }
    }
}
