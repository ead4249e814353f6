/*
 * Loads the user's following notifications through a reactive chain and holds the screen state in
 * a live data that starts as an empty page with LoadState.INITIAL. The constructor marks the state
 * as loading and starts the first load, and the results go to FollowingCallback. As a lifecycle
 * observer, onStop cancels the held subscriptions and sets a flag, and the next onStart reloads
 * when that flag is set.
 */
package main.community.app.main.notification_following;

import analytics.AnalyticsService;

import checks.ArgChecks;

import paging.PageData;

import interactors.ConsumerAdapter;
import interactors.NotificationInteractor;

import viewmodel.BaseViewModel;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.M_2;

import config.AppConfig;

import followingstate.FollowingCallback;
import followingstate.FollowingState;

import loading.LoadState;

import disposables.DisposableSet;

import mainthread.MainSchedulers;

import observers.ResultObserver;

import schedulerpool.SchedulerPool;

import main.community.app.network.notifications.exception.NotificationsSeenException;

import navigation.FeatureNavigator;

import livedatautils.LiveDataValues;

public final class FollowingNotificationsViewModel extends BaseViewModel implements DefaultLifecycleObserver {
    public final NotificationInteractor notificationInteractor;
    public final AnalyticsService analyticsService;
    public final FeatureNavigator featureNavigator;
    public final AppConfig sessionProvider;

    public final M_2 notificationsLiveData;
    public final M_2 notificationsLiveDataAlias;
    public final DisposableSet disposables;
    /**
     * Set on every stop, even with no load running, so every start that follows a stop reloads.
     */
    private boolean loadCancelledByStop;

    public FollowingNotificationsViewModel(
            NotificationInteractor notificationInteractor,
            AnalyticsService analyticsService,
            FeatureNavigator featureNavigator,
            AppConfig sessionProvider
    ) {
        super();

        ArgChecks.checkNotNullParameter("notificationInteractor", notificationInteractor);
        ArgChecks.checkNotNullParameter("analyticsService", analyticsService);
        ArgChecks.checkNotNullParameter("featureNavigator", featureNavigator);

        this.notificationInteractor = notificationInteractor;
        this.analyticsService = analyticsService;
        this.featureNavigator = featureNavigator;
        this.sessionProvider = sessionProvider;

        // The alias below refers to this same object, so updates made through either field are
        // seen by both.
        notificationsLiveData = new M_2(new FollowingState(new PageData(), LoadState.INITIAL, false));
        notificationsLiveDataAlias = notificationsLiveData;
        disposables = new DisposableSet(0);

        // The initial state is read back and a copy marked LOADING is built from it before the
        // first load starts, so observers see the loading state first.
        FollowingState state = (FollowingState) LiveDataValues.requireValue(notificationsLiveDataAlias);
        notificationsLiveDataAlias.k(FollowingState.copy(state, LoadState.LOADING, false, 5));

        loadNotifications();
    }

    @Override
    public final void onError(Throwable throwable) {
        ArgChecks.checkNotNullParameter("throwable", throwable);

        // NotificationsSeenException is dropped without reaching the base handler, while any other
        // error goes there.
        if (throwable instanceof NotificationsSeenException) {
            return;
        }

        super.onError(throwable);
    }

    public final void loadNotifications() {
        // The request runs on the io scheduler and the callbacks on the main thread. The first
        // consumer gets the result and the second gets the error, both wrapped in
        // FollowingCallback bound to this view model.
        ResultObserver subscription = notificationInteractor.repository.loadFollowing(0, 0)
                .subscribeOn(SchedulerPool.io)
                .observeOn(MainSchedulers.main())
                .subscribe(
                        new ConsumerAdapter(28, new FollowingCallback(this, 0)),
                        new ConsumerAdapter(29, new FollowingCallback(this, 1))
                );
        // Kept so that onStop can cancel it; a load still running at stop ends without delivering
        // a result, and onStart loads again.
        disposables.add(subscription);
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        ArgChecks.checkNotNullParameter("owner", owner);

        // The screen is tracked on every start, including the first one.
        analyticsService.trackScreen("following_notifications");

        // The first start after construction does not reload, because the flag is still false and
        // the constructor has already loaded.
        if (loadCancelledByStop) {
            loadCancelledByStop = false;
            loadNotifications();
        }
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
        // Disposing the held subscriptions means a load in flight at stop never delivers a result.
        disposables.clear();
        loadCancelledByStop = true;
    }
}
