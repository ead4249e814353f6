// Stand-in for Surf's core-mvp library (ru.surfstudio.android.core.mvp.presenter): the observer behind CorePresenter.subscribe, which holds events back while the view is not ready.
package ru.surfstudio.android.core.mvp.presenter;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.plugins.RxJavaPlugins;
import ru.surfstudio.android.rx.extension.ActionSafe;
import ru.surfstudio.android.rx.extension.ConsumerSafe;

/**
 * While the presenter is frozen (its view is not attached and ready) the latest onNext replaces the
 * earlier held one, and a terminal event is held too; they are all delivered, in order, when the
 * presenter unfreezes.
 */
final class FreezingObserver<T> extends AtomicReference<Disposable> implements Observer<T>, Disposable {

    private final CorePresenter<?> presenter;
    private final ConsumerSafe<T> onNext;
    private final ActionSafe onComplete;
    private final ConsumerSafe<Throwable> onError;
    private final boolean freezing;

    private boolean hasHeldNext;
    private T heldNext;
    private boolean heldComplete;
    private Throwable heldError;
    private boolean terminated;

    FreezingObserver(CorePresenter<?> presenter, ConsumerSafe<T> onNext, ActionSafe onComplete,
                     ConsumerSafe<Throwable> onError, boolean freezing) {
        this.presenter = presenter;
        this.onNext = onNext;
        this.onComplete = onComplete;
        this.onError = onError;
        this.freezing = freezing;
    }

    @Override
    public void onSubscribe(Disposable d) {
        DisposableHelper.setOnce(this, d);
    }

    @Override
    public void onNext(T t) {
        if (isDisposed()) return;
        synchronized (presenter.freezeLock) {
            if (freezing && presenter.isFrozen()) {
                // Only the latest held onNext survives here, for plain subscribe as well as
                // subscribeTakeLastFrozen; in Surf's library plain subscribe keeps every frozen
                // event and delivers them in order, and only subscribeTakeLastFrozen keeps just
                // the last one.
                heldNext = t;
                hasHeldNext = true;
                presenter.hold(this);
                return;
            }
        }
        deliverNext(t);
    }

    @Override
    public void onError(Throwable e) {
        if (isDisposed()) {
            RxJavaPlugins.onError(e);
            return;
        }
        synchronized (presenter.freezeLock) {
            if (freezing && presenter.isFrozen()) {
                heldError = e;
                presenter.hold(this);
                return;
            }
        }
        deliverError(e);
    }

    @Override
    public void onComplete() {
        if (isDisposed()) return;
        synchronized (presenter.freezeLock) {
            if (freezing && presenter.isFrozen()) {
                heldComplete = true;
                presenter.hold(this);
                return;
            }
        }
        deliverComplete();
    }

    /** Called by the presenter when it unfreezes: delivers what was held. */
    void release() {
        T next = null;
        boolean hasNext;
        Throwable error;
        boolean complete;
        synchronized (presenter.freezeLock) {
            hasNext = hasHeldNext;
            if (hasNext) next = heldNext;
            error = heldError;
            complete = heldComplete;
            hasHeldNext = false;
            heldNext = null;
            heldError = null;
            heldComplete = false;
        }
        if (isDisposed()) return;
        if (hasNext) deliverNext(next);
        if (error != null) deliverError(error);
        else if (complete) deliverComplete();
    }

    private void deliverNext(T t) {
        if (terminated || isDisposed()) return;
        try {
            onNext.accept(t);
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            get().dispose();
            deliverError(ex);
        }
    }

    private void deliverError(Throwable e) {
        if (terminated) return;
        terminated = true;
        lazySet(DisposableHelper.DISPOSED);
        presenter.forget(this);
        if (onError == null) {
            RxJavaPlugins.onError(new OnErrorNotImplementedException(e));
            return;
        }
        try {
            onError.accept(e);
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            RxJavaPlugins.onError(ex);
        }
    }

    private void deliverComplete() {
        if (terminated) return;
        terminated = true;
        lazySet(DisposableHelper.DISPOSED);
        presenter.forget(this);
        if (onComplete == null) return;
        try {
            onComplete.run();
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            RxJavaPlugins.onError(ex);
        }
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
        presenter.forget(this);
    }

    @Override
    public boolean isDisposed() {
        return get() == DisposableHelper.DISPOSED;
    }
}
