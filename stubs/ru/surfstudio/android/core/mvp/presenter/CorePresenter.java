// Stand-in for Surf's core-mvp library (ru.surfstudio.android.core.mvp.presenter.CorePresenter): a presenter with a lifecycle driven by its view and rx subscriptions tied to it.
package ru.surfstudio.android.core.mvp.presenter;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import ru.surfstudio.android.rx.extension.ActionSafe;
import ru.surfstudio.android.rx.extension.ConsumerSafe;

/**
 * Lifecycle, called by the screen that owns the presenter (CoreActivityView, CoreFragmentView,
 * CoreDialogFragmentView, CoreBottomSheetDialogFragmentView, CoreFrameLayoutView), through the
 * dispatch* methods:
 * <pre>
 * view ready:  attachView(view) -> onLoad(viewRecreated) -> onFirstLoad() (once per presenter) -> onViewReady()
 * then:        onStart() -> onResume() ... onPause() -> onStop()
 * view gone:   onViewDetach() -> detachView()      (the presenter survives a configuration change)
 * screen gone: onDestroy(), all subscriptions disposed
 * </pre>
 * Events of the subscribe(...) helpers are held while the view is not ready (before the first view,
 * between onViewDetach and the next view) and delivered when it is ready again; only the latest
 * onNext is kept. subscribeWithoutFreezing(...) delivers at once.
 */
public abstract class CorePresenter<V> {

    final Object freezeLock = new Object();
    private volatile boolean frozen = true;
    private final Set<FreezingObserver<?>> held = new LinkedHashSet<>();
    private final CompositeDisposable disposables = new CompositeDisposable();

    private V view;
    private java.lang.ref.WeakReference<Object> lastView = new java.lang.ref.WeakReference<>(null);
    private boolean firstLoadDone;
    private boolean started;
    private boolean resumed;
    private boolean destroyed;

    // ------------------------------------------------------------------ lifecycle hooks

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        this.view = null;
    }

    /** Called each time a view is ready; viewRecreated is false only for the first view. */
    public void onLoad(boolean viewRecreated) {
    }

    /** Called once in the presenter's life, after the first onLoad. */
    public void onFirstLoad() {
    }

    public void onViewReady() {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onViewDetach() {
    }

    public void onDestroy() {
    }

    // ------------------------------------------------------------------ view

    protected V getView() {
        return view;
    }

    /** The current view, or else the last one attached (may be gone). */
    final Object lastKnownView() {
        return view != null ? view : lastView.get();
    }

    public boolean isViewAttached() {
        return view != null;
    }

    // ------------------------------------------------------------------ driving (called by the screens)

    public final void dispatchViewReady(V view, boolean viewRecreated) {
        if (destroyed) return;
        lastView = new java.lang.ref.WeakReference<>(view);
        attachView(view);
        onLoad(viewRecreated);
        if (!firstLoadDone) {
            firstLoadDone = true;
            onFirstLoad();
        }
        unfreeze();
        onViewReady();
    }

    public final void dispatchStart() {
        if (destroyed || started || view == null) return;
        started = true;
        onStart();
    }

    public final void dispatchResume() {
        if (destroyed || resumed || view == null) return;
        if (!started) dispatchStart();
        resumed = true;
        onResume();
    }

    public final void dispatchPause() {
        if (!resumed) return;
        resumed = false;
        onPause();
    }

    public final void dispatchStop() {
        if (resumed) dispatchPause();
        if (!started) return;
        started = false;
        onStop();
    }

    public final void dispatchViewDetach() {
        if (view == null) return;
        dispatchStop();
        frozen = true;
        onViewDetach();
        detachView();
    }

    public final void dispatchDestroy() {
        if (destroyed) return;
        dispatchViewDetach();
        destroyed = true;
        onDestroy();
        onDestroyInternal();
        disposables.dispose();
        synchronized (freezeLock) {
            held.clear();
        }
    }

    /** Clean-up of the base classes in this package, after onDestroy(). */
    void onDestroyInternal() {
    }

    public final boolean isDestroyed() {
        return destroyed;
    }

    // ------------------------------------------------------------------ freezing

    final boolean isFrozen() {
        return frozen;
    }

    final void hold(FreezingObserver<?> observer) {
        held.add(observer);
    }

    final void forget(FreezingObserver<?> observer) {
        disposables.delete(observer);
        synchronized (freezeLock) {
            held.remove(observer);
        }
    }

    private void unfreeze() {
        List<FreezingObserver<?>> toRelease;
        synchronized (freezeLock) {
            frozen = false;
            toRelease = new ArrayList<>(held);
            held.clear();
        }
        for (FreezingObserver<?> observer : toRelease) {
            observer.release();
        }
    }

    // ------------------------------------------------------------------ subscriptions

    protected <T> Disposable subscribe(Observable<T> observable, ConsumerSafe<T> onNext) {
        return subscribe(observable, onNext, null, null, true);
    }

    protected <T> Disposable subscribe(Observable<T> observable, ConsumerSafe<T> onNext,
                                       ConsumerSafe<Throwable> onError) {
        return subscribe(observable, onNext, null, onError, true);
    }

    protected <T> Disposable subscribe(Observable<T> observable, ConsumerSafe<T> onNext,
                                       ActionSafe onComplete, ConsumerSafe<Throwable> onError) {
        return subscribe(observable, onNext, onComplete, onError, true);
    }

    protected <T> Disposable subscribe(Single<T> single, ConsumerSafe<T> onSuccess) {
        return subscribe(single.toObservable(), onSuccess, null, null, true);
    }

    protected <T> Disposable subscribe(Single<T> single, ConsumerSafe<T> onSuccess,
                                       ConsumerSafe<Throwable> onError) {
        return subscribe(single.toObservable(), onSuccess, null, onError, true);
    }

    protected <T> Disposable subscribe(Maybe<T> maybe, ConsumerSafe<T> onSuccess) {
        return subscribe(maybe.toObservable(), onSuccess, null, null, true);
    }

    protected <T> Disposable subscribe(Maybe<T> maybe, ConsumerSafe<T> onSuccess,
                                       ConsumerSafe<Throwable> onError) {
        return subscribe(maybe.toObservable(), onSuccess, null, onError, true);
    }

    protected Disposable subscribe(Completable completable, ActionSafe onComplete) {
        return subscribe(completable.<Object>toObservable(), ignored -> { }, onComplete, null, true);
    }

    protected Disposable subscribe(Completable completable, ActionSafe onComplete,
                                   ConsumerSafe<Throwable> onError) {
        return subscribe(completable.<Object>toObservable(), ignored -> { }, onComplete, onError, true);
    }

    protected <T> Disposable subscribeWithoutFreezing(Observable<T> observable, ConsumerSafe<T> onNext) {
        return subscribe(observable, onNext, null, null, false);
    }

    protected <T> Disposable subscribeWithoutFreezing(Observable<T> observable, ConsumerSafe<T> onNext,
                                                      ConsumerSafe<Throwable> onError) {
        return subscribe(observable, onNext, null, onError, false);
    }

    /** Subscribes and keeps the subscription until it ends or the presenter is destroyed. */
    protected <T> Disposable subscribe(Observable<T> observable, ConsumerSafe<T> onNext, ActionSafe onComplete,
                                       ConsumerSafe<Throwable> onError, boolean freezing) {
        FreezingObserver<T> observer = new FreezingObserver<>(this, onNext, onComplete, onError, freezing);
        if (destroyed) {
            observer.dispose();
            return observer;
        }
        disposables.add(observer);
        observable.subscribe(observer);
        return observer;
    }

    protected boolean isDisposableActive(Disposable disposable) {
        return disposable != null && !disposable.isDisposed();
    }

    protected boolean isDisposableInactive(Disposable disposable) {
        return !isDisposableActive(disposable);
    }

    /** Surf's name for {@link #subscribe(Observable, ConsumerSafe)}: while frozen, the latest event is held. */
    protected <T> Disposable subscribeTakeLastFrozen(Observable<T> observable, ConsumerSafe<T> onNext) {
        return subscribe(observable, onNext);
    }
}
