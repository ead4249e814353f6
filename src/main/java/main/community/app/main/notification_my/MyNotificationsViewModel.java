/*
 * Drives the my-notifications screen. It keeps a MyNotificationsState in LiveData and loads
 * notification pages of 40 from the notifications API on a background scheduler. Results go back
 * on the main thread to PageResultHandler, and errors to ViewModelCallback. The constructor builds
 * an idle, empty state and then calls reload, which marks the state LOADING and asks for page 0.
 * As a lifecycle observer it tracks an analytics event and fetches user activity on each onStart.
 * onStop disposes all pending requests and sets a flag that makes the next onStart reload from
 * page 0.
 */
package main.community.app.main.notification_my;

import analytics.AnalyticsEvent;
import analytics.AnalyticsInteractor;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import base.BaseViewModel;

import checks.ArgChecks;

import converters.ResponseConverter;

import coroutines.CoroutineLauncher;

import defaults.EmptyContent;

import disposables.CompositeDisposable;
import disposables.Disposable;
import disposables.SequentialDisposable;

import disposing.DisposableRefs;

import features.FeatureNavigator;

import interactors.NotificationInteractor;
import interactors.UserActivityMapper;
import interactors.UsersInteractor;

import lists.ImmutableLists;

import livedata.LiveDataExt;

import loading.LoadState;

import main.community.app.network.notifications.response.NotificationsResponseResponse;
import main.community.app.network.users.response.UserActivityResponse;

import mainthread.LooperScheduler;
import mainthread.MainThreadSchedulers;

import mappers.NotificationsMapper;
import mappers.NotificationsResponseMapper;

import notifications.ConsumerAdapter;
import notifications.MyNotificationsState;
import notifications.SessionChangesBlock;
import notifications.ViewModelCallback;

import objects.ObjectChecks;

import observers.ConsumerObserver;
import observers.LambdaObserver;

import operators.MapOperator;
import operators.ObserveOnObserver;

import pages.PageResultHandler;

import paging.PagingStatus;

import reactive.Observer;
import reactive.Scheduler;
import reactive.Single;
import reactive.Source;

import routing.AppRouter;
import routing.Screen;

import schedulers.Schedulers;

import screens.NotificationScreenArgs;
import screens.ScreenMode;

import session.SessionChangedInteractor;

import singles.MappedSingle;

import source.ScreenSource;

import tasks.SubscribeOnObserver;

public final class MyNotificationsViewModel extends BaseViewModel implements DefaultLifecycleObserver {
    public final NotificationInteractor notificationInteractor;
    public final AnalyticsInteractor analyticsInteractor;
    public final FeatureNavigator featureNavigator;
    public final AppRouter router;
    public final UsersInteractor usersInteractor;
    public final SessionChangedInteractor sessionChangedInteractor;

    /**
     * mutableState and state hold the same MutableLiveData instance, as do mutableEvents and
     * events; events starts with no value.
     */
    public final MutableLiveData mutableState;
    public final MutableLiveData state;
    public final MutableLiveData mutableEvents;
    public final MutableLiveData events;

    /**
     * Collects the subscriptions made by loadPage and onStart so that onStop can dispose them
     * together.
     */
    public final CompositeDisposable disposables;
    /**
     * Set by every onStop, whether or not a request was pending, and cleared by the next onStart,
     * which then calls reload; it is false until the first stop.
     */
    private boolean loadCancelledByStop;

    public MyNotificationsViewModel(NotificationInteractor notificationInteractor, AnalyticsInteractor analyticsInteractor, FeatureNavigator featureNavigator, AppRouter router, UsersInteractor usersInteractor, SessionChangedInteractor sessionChangedInteractor) {
        super();
        ArgChecks.checkNotNull("notificationInteractor", notificationInteractor);
        ArgChecks.checkNotNull("analyticsInteractor", analyticsInteractor);
        ArgChecks.checkNotNull("featureNavigator", featureNavigator);
        ArgChecks.checkNotNull("usersInteractor", usersInteractor);
        ArgChecks.checkNotNull("sessionChangedInteractor", sessionChangedInteractor);
        this.notificationInteractor = notificationInteractor;
        this.analyticsInteractor = analyticsInteractor;
        this.featureNavigator = featureNavigator;
        this.router = router;
        this.usersInteractor = usersInteractor;
        this.sessionChangedInteractor = sessionChangedInteractor;
        // The initial state has an empty list, paging COMPLETE and load state IDLE; it must be in
        // place before reload runs, because reload copies the current value rather than building a
        // new one.
        MutableLiveData stateLiveData = new MutableLiveData(new MyNotificationsState(ImmutableLists.emptyList(), PagingStatus.COMPLETE, LoadState.IDLE, false, "", 0.0f, EmptyContent.INSTANCE));
        this.mutableState = stateLiveData;
        this.state = stateLiveData;
        MutableLiveData eventsLiveData = new MutableLiveData();
        this.mutableEvents = eventsLiveData;
        this.events = eventsLiveData;
        this.disposables = new CompositeDisposable(0);
        reload();
    }

    /**
     * Requests the given page with a page size of 40 and maps the response through
     * NotificationsResponseMapper. The page index and this view model go to PageResultHandler, and
     * failures go to the ViewModelCallback built with 0.
     */
    public final void loadPage(int page) {
        Single<NotificationsResponseResponse> request = this.notificationInteractor.notificationsRepository.notificationsApi.getNotifications(40, page);
        NotificationsMapper mapper = NotificationsMapper.INSTANCE;
        NotificationsResponseMapper responseMapper = new NotificationsResponseMapper(2);
        // Calling getClass throws NullPointerException here if the API returned null, before
        // anything is subscribed.
        request.getClass();
        Single mapped = new MappedSingle(request, responseMapper, 2).subscribeOn(Schedulers.BACKGROUND).observeOn(MainThreadSchedulers.mainThread());
        PageResultHandler pageHandler = new PageResultHandler(page, 3, this);
        ConsumerAdapter onSuccess = new ConsumerAdapter(0, pageHandler);
        ViewModelCallback errorHandler = new ViewModelCallback(this, 0);
        ConsumerObserver observer = mapped.subscribe(onSuccess, new ConsumerAdapter(1, errorHandler));
        // Registering the subscription lets onStop cancel a page that is still loading; that page
        // is not requested again until the next onStart reloads.
        this.disposables.add(observer);
    }

    /**
     * Opens the screen for one notification with MY_NOTIFICATIONS as the source and DEFAULT mode,
     * passing flag through to NotificationScreenArgs unchanged.
     */
    public final void openNotification(int notificationId, boolean flag) {
        ScreenSource source = ScreenSource.MY_NOTIFICATIONS;
        ScreenMode mode = ScreenMode.DEFAULT;
        NotificationScreenArgs args = new NotificationScreenArgs(notificationId, null, flag, source, mode, 2);
        Screen screen = this.featureNavigator.notificationScreen(args);
        this.router.navigateTo(screen);
    }

    /**
     * Restarts from the first page. The current state is copied with load state LOADING and handed
     * to k before page 0 is requested, so the loading status is set ahead of any result.
     */
    public final void reload() {
        MyNotificationsState loadingState = MyNotificationsState.copy((MyNotificationsState) LiveDataExt.requireValue(this.state), null, null, LoadState.LOADING, false, null, 0.0f, null, 123);
        this.mutableState.k(loadingState);
        loadPage(0);
    }

    /**
     * Logs MY_NOTIFICATIONS_OPENED on every start, so each return to the screen counts again. When
     * no user is logged in, it launches SessionChangesBlock through CoroutineLauncher with this
     * view model as the scope.
     */
    @Override
    public final void onStart(LifecycleOwner owner) {
        ArgChecks.checkNotNull("owner", owner);
        AnalyticsEvent event = AnalyticsEvent.MY_NOTIFICATIONS_OPENED;
        this.analyticsInteractor.track(event);
        boolean loggedIn = this.sessionChangedInteractor.isLoggedIn();
        if (!loggedIn) {
            CoroutineLauncher.launch(this, null, null, new SessionChangesBlock(this, null), 3);
        }
        // Example: the screen opens, the app goes to the background (onStop clears the requests
        // and sets the flag), and then it comes back. This branch clears the flag, and reload
        // fetches page 0 again.
        if (this.loadCancelledByStop) {
            this.loadCancelledByStop = false;
            reload();
        }
        // User activity is fetched on every start, whatever the login state. Its result goes to
        // the ViewModelCallback built with 1, and its errors to the one built with 2.
        Source<UserActivityResponse> request = this.usersInteractor.activityRepository.usersApi.getUserActivity();
        UserActivityMapper mapper = UserActivityMapper.INSTANCE;
        ResponseConverter converter = new ResponseConverter(5);
        request.getClass();
        MapOperator mapped = new MapOperator(request, converter, 1);
        Scheduler scheduler = Schedulers.BACKGROUND;
        ObjectChecks.requireNonNull("scheduler is null", scheduler);
        LooperScheduler mainScheduler = MainThreadSchedulers.mainThread();
        ViewModelCallback successCallback = new ViewModelCallback(this, 1);
        ConsumerAdapter onSuccess = new ConsumerAdapter(2, successCallback);
        ViewModelCallback errorCallback = new ViewModelCallback(this, 2);
        ConsumerAdapter onError = new ConsumerAdapter(3, errorCallback);
        LambdaObserver observer = new LambdaObserver(onSuccess, onError);
        // Subscribes on the background scheduler and delivers the result on the main thread.
        try {
            Observer mainObserver = new ObserveOnObserver(observer, mainScheduler);
            try {
                SubscribeOnObserver parent = new SubscribeOnObserver(mainObserver, mapped);
                // The downstream observer gets the parent disposable before any work is scheduled,
                // so disposing it can stop the request even before it runs. The scheduled task's
                // handle is then stored into parent.task.
                mainObserver.onSubscribe(parent);
                Disposable scheduled = scheduler.scheduleDirect(parent);
                SequentialDisposable task = (SequentialDisposable) parent.task;
                task.getClass();
                DisposableRefs.replace(task, scheduled);
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable th) {
                com.bumptech.glide.c_2.B(th);
                NullPointerException nullPointerException = new NullPointerException("subscribeActual failed");
                nullPointerException.initCause(th);
                throw nullPointerException;
            }
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable th) {
            com.bumptech.glide.c_2.B(th);
            NullPointerException nullPointerException = new NullPointerException("subscribeActual failed");
            nullPointerException.initCause(th);
            throw nullPointerException;
        }
        // Adding the observer here means the clear in onStop also disposes this activity request.
        this.disposables.add(observer);
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
        this.disposables.clear();
        this.loadCancelledByStop = true;
    }
}
