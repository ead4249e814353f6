/*
 * Backs the topics list screen. It observes every topic in the local database as a state, starts
 * loading topics through LoadTopicsAction as soon as it is created, and on request either finishes
 * onboarding or goes back. When opened from onboarding, construction saves ONBOARDING_TOPICS as
 * the progress step, and requestTopics later advances it to MAIN. BoardTopicsException failures
 * are handled here and not by the base class.
 */
package main.community.app.auth.topics_list;

import topicslist.LoadTopicsAction;

import analytics.AnalyticsService;

import checks.ArgChecks;

import query.QueryStreams;

import boards.BoardInteractor;

import shared.SharedFunctions;

import coroutines.Coroutines;

import base.BaseViewModel;

import androidx.lifecycle.SavedStateHandle;

import streams.ReadOnlyState;
import streams.SharingStart;
import streams.Streams;

import navigation.AppConfig;

import main.community.app.network.board.exception.BoardTopicsException;

import dao.BoardActivityDao;
import dao.DaoQueryCallable;

import hosts.Host;
import hosts.Hosts;

import features.FeatureNavigator;

import database.Database;
import database.SqlQuery;

import progress.InitialProgressInteractor;

import events.AnalyticsEvent;

import savedstate.SavedStates;

import empty.EmptyValues;

import authmodel.AuthStep;

public final class TopicsListViewModel extends BaseViewModel {
    public final AnalyticsService analyticsService;
    public final BoardInteractor boardInteractor;
    public final InitialProgressInteractor initialProgressInteractor;
    public final FeatureNavigator featureNavigator;
    public final AppConfig navigationHandler;

    /**
     * Required: requireValue fails construction if "fromOnboarding" is absent.
     */
    public final boolean fromOnboarding;
    /**
     * May be null; no method in this class reads it.
     */
    public final Host backToHost;
    /**
     * Read from the same "fromOnboarding" key as the boolean field, with false passed alongside
     * the key.
     */
    public final ReadOnlyState fromOnboardingState;
    public final ReadOnlyState topicsState;

    public TopicsListViewModel(
            SavedStateHandle savedStateHandle,
            AnalyticsService analyticsService,
            BoardInteractor boardInteractor,
            InitialProgressInteractor initialProgressInteractor,
            FeatureNavigator featureNavigator,
            AppConfig navigationHandler
    ) {
        super();
        ArgChecks.checkNotNull("savedStateHandle", savedStateHandle);
        ArgChecks.checkNotNull("analyticsService", analyticsService);
        ArgChecks.checkNotNull("boardInteractor", boardInteractor);
        ArgChecks.checkNotNull("initialProgressInteractor", initialProgressInteractor);
        ArgChecks.checkNotNull("featureNavigator", featureNavigator);
        this.analyticsService = analyticsService;
        this.boardInteractor = boardInteractor;
        this.initialProgressInteractor = initialProgressInteractor;
        this.featureNavigator = featureNavigator;
        this.navigationHandler = navigationHandler;
        this.fromOnboarding = (Boolean) SavedStates.requireValue(savedStateHandle, "fromOnboarding");
        this.backToHost = (Host) savedStateHandle.b("backToHost");
        this.fromOnboardingState = savedStateHandle.c("fromOnboarding", false);
        BoardActivityDao dao = boardInteractor.storage.boardActivityDao;
        // Unlike the topic-selection query, this one has no selected filter, so every topic row is
        // observed.
        SqlQuery query = SharedFunctions.acquireQuery(0, "SELECT * FROM topics");
        String[] tables = {"boards", "topics"};
        DaoQueryCallable callable = new DaoQueryCallable(dao, query, 0);
        // Holds EmptyValues.LIST until the first query result, and the query is observed against
        // both the boards and topics tables.
        this.topicsState = Streams.stateIn(QueryStreams.observe((Database) dao.database, tables, callable), this,
                SharingStart.DEFAULT, EmptyValues.LIST
        );
        if (fromOnboarding) {
            // The step is saved before LoadTopicsAction is launched, so it is already
            // ONBOARDING_TOPICS when loading starts.
            initialProgressInteractor.saveStep(AuthStep.ONBOARDING_TOPICS);
        }
        Coroutines.launch(this, null, null, new LoadTopicsAction(this, null), 3);
    }

    @Override
    public final void handleError(Throwable throwable) {
        ArgChecks.checkNotNull("throwable", throwable);
        if (!(throwable instanceof BoardTopicsException)) {
            super.handleError(throwable);
        } else {
            // For a topics failure the throwable is passed to errorEvent and Boolean.FALSE to
            // progress, and the base handler is skipped.
            errorEvent.k(throwable);
            progress.k(Boolean.FALSE);
        }
    }

    public final void requestTopics() {
        // The analytics event is logged before navigating, so it is sent in both branches.
        analyticsService.logEvent(new AnalyticsEvent(0, 10));
        if (fromOnboarding) {
            initialProgressInteractor.saveStep(AuthStep.MAIN);
            navigationHandler.resetTo(featureNavigator.hostDestination(Hosts.MAIN));
            return;
        }
        // Outside onboarding the screen just goes back; the progress step stays unchanged.
        navigationHandler.back();
    }
}
