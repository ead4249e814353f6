/*
 * Sets up home screen state in the constructor: a live data that runs a feed block in a
 * main-thread scope, an event channel exposed as a flow, and a state flow seeded from the session
 * interactor.
 */
package main.community.app.main.home;

import analytics.AnalyticsService;

import checks.ArgChecks;

import callbacks.IndexedCallback;

import interactors.PostsInteractor;
import interactors.UsersInteractor;

import contextops.ContextOps;

import coroutinecontext.EmptyContext;

import session.SessionChangedInteractor;

import coroutines.CoroutineHelpers;
import coroutines.DispatcherSet;
import coroutines.RootJob;

import viewmodel.BaseViewModel;

import androidx.lifecycle.j_2;

import dispatchers.MainDispatcher;

import factories.ChannelFactory;

import homeblocks.HomeFeedBlock;

import channels.EventChannel;

import flows.EventFlow;
import flows.FlowOps;
import flows.ReadOnlyState;
import flows.StateHolder;

import mainloop.LaunchScope;
import mainloop.MainDispatcherSource;

import workers.BackgroundDispatcher;

public final class HomeViewModel extends BaseViewModel {
    public final PostsInteractor postsInteractor;
    public final SessionChangedInteractor sessionChangedInteractor;
    public final UsersInteractor usersInteractor;
    public final AnalyticsService analyticsService;

    public final j_2 feedLiveData;

    /**
     * Events sent into this channel reach collectors through feedFlow, which is built from it
     * below.
     */
    public final EventChannel feedChannel = ChannelFactory.create(-2, 6, null);
    public final EventFlow feedFlow;
    public final StateHolder sessionStateFlow;
    public final ReadOnlyState feedStateFlow;

    public int pendingCount;

    public HomeViewModel(
            PostsInteractor postsInteractor,
            SessionChangedInteractor sessionChangedInteractor,
            UsersInteractor usersInteractor,
            AnalyticsService analyticsService
    ) {
        super();

        ArgChecks.checkNotNullParameter("postsInteractor", postsInteractor);
        ArgChecks.checkNotNullParameter("sessionChangedInteractor", sessionChangedInteractor);
        ArgChecks.checkNotNullParameter("usersInteractor", usersInteractor);
        ArgChecks.checkNotNullParameter("analyticsService", analyticsService);

        this.postsInteractor = postsInteractor;
        this.sessionChangedInteractor = sessionChangedInteractor;
        this.usersInteractor = usersInteractor;
        this.analyticsService = analyticsService;

        // The feed live data runs its block in a scope on the immediate main dispatcher, with a 5000 ms timeout.
        HomeFeedBlock feedBlock = new HomeFeedBlock(this, null);
        EmptyContext context = EmptyContext.INSTANCE;
        j_2 liveData = new j_2(1);
        // This job is added to the scope below, so the scope's work hangs under it.
        RootJob rootJob = new RootJob(null);
        BackgroundDispatcher backgroundDispatcher = DispatcherSet.background;
        // The cast requires the main dispatcher source to hold a MainDispatcher, and its immediate
        // variant is used.
        MainDispatcher immediateDispatcher = ((MainDispatcher) MainDispatcherSource.dispatcher).immediate;
        // The empty context adds nothing when combined, so the scope holds just the immediate
        // dispatcher and the root job.
        LaunchScope scope = CoroutineHelpers.scopeOf(ContextOps.combine(immediateDispatcher, context).plus(rootJob));
        liveData.n = new androidx.lifecycle.d_2(liveData, feedBlock, 5000L, scope, new IndexedCallback(11, liveData));

        // The field is assigned only after the live data's block and scope are set above.
        feedLiveData = liveData;
        this.feedFlow = FlowOps.asFlow(feedChannel);
        // The state starts from whatever session state the interactor reports at construction.
        this.sessionStateFlow = FlowOps.stateOf(sessionChangedInteractor.getSessionState());
        // Despite its name, this wraps sessionStateFlow, not anything from the feed channel.
        this.feedStateFlow = new ReadOnlyState(sessionStateFlow);
    }
}
