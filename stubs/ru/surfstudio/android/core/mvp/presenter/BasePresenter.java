// Stand-in for Surf's core-mvp library (ru.surfstudio.android.core.mvp.presenter.BasePresenter): CorePresenter plus IO subscriptions, error handling, auto reload and finish().
package ru.surfstudio.android.core.mvp.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import ru.surfstudio.android.core.mvp.error.ErrorHandler;
import ru.surfstudio.android.network.error.NoInternetException;
import ru.surfstudio.android.rx.extension.ActionSafe;
import ru.surfstudio.android.rx.extension.ConsumerSafe;
import ru.surfstudio.android.rx.extension.scheduler.SchedulersProvider;
import ru.surfstudio.android.rx.extension.scheduler.SchedulersProviderImpl;

/**
 * subscribe*: every result comes on the main thread (subscribeIo*: the source runs on the worker scheduler).
 * *HandleError: an error goes first to the screen's ErrorHandler (handleError), then to onError.
 * *AutoReload: after a NoInternetException, reloadAction runs once when the network comes back.
 */
public abstract class BasePresenter<V> extends CorePresenter<V> {

    private static final String TAG = "BasePresenter";

    private final SchedulersProvider schedulers;
    private final ErrorHandler screenErrorHandler;
    private final List<ConnectivityManager.NetworkCallback> reloadCallbacks = new ArrayList<>();

    protected BasePresenter(BasePresenterDependency basePresenterDependency) {
        SchedulersProvider provider = basePresenterDependency.getSchedulersProvider();
        this.schedulers = provider != null ? provider : new SchedulersProviderImpl();
        this.screenErrorHandler = basePresenterDependency.getErrorHandler();
    }

    /** Every subscribe(...) helper ends here: events, errors and completion are delivered on the main thread. */
    @Override
    protected <T> Disposable subscribe(Observable<T> observable, ConsumerSafe<T> onNext, ActionSafe onComplete,
                                       ConsumerSafe<Throwable> onError, boolean freezing) {
        return super.subscribe(observable.observeOn(schedulers.main(), true), onNext, onComplete, onError, freezing);
    }

    // ------------------------------------------------------------------ IO

    private <T> Observable<T> io(Observable<T> observable) {
        return observable.subscribeOn(schedulers.worker());
    }

    protected <T> Disposable subscribeIo(Observable<T> observable, ConsumerSafe<T> onNext) {
        return subscribe(io(observable), onNext);
    }

    protected <T> Disposable subscribeIo(Observable<T> observable, ConsumerSafe<T> onNext,
                                         ConsumerSafe<Throwable> onError) {
        return subscribe(io(observable), onNext, onError);
    }

    protected <T> Disposable subscribeIo(Single<T> single, ConsumerSafe<T> onSuccess) {
        return subscribe(io(single.toObservable()), onSuccess);
    }

    protected <T> Disposable subscribeIo(Single<T> single, ConsumerSafe<T> onSuccess,
                                         ConsumerSafe<Throwable> onError) {
        return subscribe(io(single.toObservable()), onSuccess, onError);
    }

    protected <T> Disposable subscribeIo(Maybe<T> maybe, ConsumerSafe<T> onSuccess) {
        return subscribe(io(maybe.toObservable()), onSuccess);
    }

    protected <T> Disposable subscribeIo(Maybe<T> maybe, ConsumerSafe<T> onSuccess,
                                         ConsumerSafe<Throwable> onError) {
        return subscribe(io(maybe.toObservable()), onSuccess, onError);
    }

    protected Disposable subscribeIo(Completable completable, ActionSafe onComplete) {
        return subscribe(io(completable.<Object>toObservable()), ignored -> { }, onComplete, null);
    }

    protected Disposable subscribeIo(Completable completable, ActionSafe onComplete,
                                     ConsumerSafe<Throwable> onError) {
        return subscribe(io(completable.<Object>toObservable()), ignored -> { }, onComplete, onError);
    }

    // ------------------------------------------------------------------ IO + error handler

    protected <T> Disposable subscribeIoHandleError(Observable<T> observable, ConsumerSafe<T> onNext) {
        return subscribeIo(observable, onNext, handling(null));
    }

    protected <T> Disposable subscribeIoHandleError(Observable<T> observable, ConsumerSafe<T> onNext,
                                                    ConsumerSafe<Throwable> onError) {
        return subscribeIo(observable, onNext, handling(onError));
    }

    protected <T> Disposable subscribeIoHandleError(Single<T> single, ConsumerSafe<T> onSuccess) {
        return subscribeIo(single, onSuccess, handling(null));
    }

    protected <T> Disposable subscribeIoHandleError(Single<T> single, ConsumerSafe<T> onSuccess,
                                                    ConsumerSafe<Throwable> onError) {
        return subscribeIo(single, onSuccess, handling(onError));
    }

    protected <T> Disposable subscribeIoHandleError(Maybe<T> maybe, ConsumerSafe<T> onSuccess) {
        return subscribeIo(maybe, onSuccess, handling(null));
    }

    protected <T> Disposable subscribeIoHandleError(Maybe<T> maybe, ConsumerSafe<T> onSuccess,
                                                    ConsumerSafe<Throwable> onError) {
        return subscribeIo(maybe, onSuccess, handling(onError));
    }

    protected Disposable subscribeIoHandleError(Completable completable, ActionSafe onComplete) {
        return subscribeIo(completable, onComplete, handling(null));
    }

    protected Disposable subscribeIoHandleError(Completable completable, ActionSafe onComplete,
                                                ConsumerSafe<Throwable> onError) {
        return subscribeIo(completable, onComplete, handling(onError));
    }

    // ------------------------------------------------------------------ IO + error handler + auto reload

    protected <T> Disposable subscribeIoHandleErrorAutoReload(Observable<T> observable, ActionSafe reloadAction,
                                                              ConsumerSafe<T> onNext) {
        return subscribeIo(observable, onNext, reloading(reloadAction, null));
    }

    protected <T> Disposable subscribeIoHandleErrorAutoReload(Observable<T> observable, ActionSafe reloadAction,
                                                              ConsumerSafe<T> onNext, ConsumerSafe<Throwable> onError) {
        return subscribeIo(observable, onNext, reloading(reloadAction, onError));
    }

    protected <T> Disposable subscribeIoHandleErrorAutoReload(Single<T> single, ActionSafe reloadAction,
                                                              ConsumerSafe<T> onSuccess) {
        return subscribeIo(single, onSuccess, reloading(reloadAction, null));
    }

    protected <T> Disposable subscribeIoHandleErrorAutoReload(Single<T> single, ActionSafe reloadAction,
                                                              ConsumerSafe<T> onSuccess, ConsumerSafe<Throwable> onError) {
        return subscribeIo(single, onSuccess, reloading(reloadAction, onError));
    }

    protected Disposable subscribeIoHandleErrorAutoReload(Completable completable, ActionSafe reloadAction,
                                                          ActionSafe onComplete) {
        return subscribeIo(completable, onComplete, reloading(reloadAction, null));
    }

    protected Disposable subscribeIoHandleErrorAutoReload(Completable completable, ActionSafe reloadAction,
                                                          ActionSafe onComplete, ConsumerSafe<Throwable> onError) {
        return subscribeIo(completable, onComplete, reloading(reloadAction, onError));
    }

    private ConsumerSafe<Throwable> handling(ConsumerSafe<Throwable> onError) {
        return e -> {
            handleError(e);
            if (onError != null) onError.accept(e);
        };
    }

    private ConsumerSafe<Throwable> reloading(ActionSafe reloadAction, ConsumerSafe<Throwable> onError) {
        return e -> {
            handleError(e);
            if (onError != null) onError.accept(e);
            if (e instanceof NoInternetException) reloadWhenOnline(reloadAction);
        };
    }

    /** Runs reloadAction (on the main thread) once a network becomes available again. */
    private void reloadWhenOnline(ActionSafe reloadAction) {
        // In this stub the reload waits on a ConnectivityManager default-network callback taken
        // from the last known view's context, and it is skipped when no context or
        // ConnectivityManager is left; Surf's library instead waits on the connectionProvider from
        // BasePresenterDependency for the connection to come back.
        Context context = contextOf(lastKnownView());
        if (context == null || isDestroyed()) return;
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) return;
        // when a network is up already, wait for it to be lost first (the error came despite it)
        final boolean[] waitForLoss = {cm.getActiveNetwork() != null};
        Handler main = new Handler(Looper.getMainLooper());
        ConnectivityManager.NetworkCallback callback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onLost(Network network) {
                waitForLoss[0] = false;
            }

            @Override
            public void onAvailable(Network network) {
                if (waitForLoss[0]) return;
                ConnectivityManager.NetworkCallback self = this;
                main.post(() -> {
                    if (!reloadCallbacks.remove(self)) return;
                    try {
                        cm.unregisterNetworkCallback(self);
                    } catch (RuntimeException ignored) {
                        // already unregistered
                    }
                    if (!isDestroyed()) reloadAction.run();
                });
            }
        };
        try {
            cm.registerDefaultNetworkCallback(callback);
            reloadCallbacks.add(callback);
            connectivityManager = cm;
        } catch (RuntimeException e) {
            Log.w(TAG, "cannot watch the network for auto reload", e);
        }
    }

    private ConnectivityManager connectivityManager;

    /** Drops pending auto reloads when the presenter is destroyed. */
    @Override
    void onDestroyInternal() {
        if (connectivityManager == null) return;
        for (ConnectivityManager.NetworkCallback callback : reloadCallbacks) {
            try {
                connectivityManager.unregisterNetworkCallback(callback);
            } catch (RuntimeException ignored) {
                // already unregistered
            }
        }
        reloadCallbacks.clear();
    }

    // ------------------------------------------------------------------ errors, finish

    /** Passes the error to the screen's ErrorHandler (logs it when there is none). */
    protected void handleError(Throwable e) {
        if (screenErrorHandler != null) {
            screenErrorHandler.handle(e);
        } else {
            Log.e(TAG, "unhandled error in " + getClass().getSimpleName(), e);
        }
    }

    /** Closes the screen: finishes the activity that shows the view. */
    protected void finish() {
        // This stub finishes the activity it finds behind the last known view and does nothing
        // when there is none; Surf's library finishes the screen through the activityNavigator
        // from BasePresenterDependency.
        Activity activity = activityOf(lastKnownView());
        if (activity != null && !activity.isFinishing()) activity.finish();
    }

    static Context contextOf(Object view) {
        if (view instanceof Context) return (Context) view;
        if (view instanceof Fragment) return ((Fragment) view).getContext();
        if (view instanceof View) return ((View) view).getContext();
        return null;
    }

    static Activity activityOf(Object view) {
        if (view instanceof Fragment) return ((Fragment) view).getActivity();
        Context context = contextOf(view);
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
