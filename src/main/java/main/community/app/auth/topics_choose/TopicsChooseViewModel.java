/*
 * Backs the topic-selection screen: it streams the selected topics from the local database and
 * decides where Continue leads. The constructor reads two navigation arguments from saved state, a
 * required fromOnboarding flag and an optional backToHost. It then turns a query observed on the
 * boards and topics tables into a state tied to this view model. Subscribe and unsubscribe
 * failures go to coroutine actions, and all other errors go to the base handler.
 */
package main.community.app.auth.topics_choose;

import topicschoose.SubscribeErrorAction;
import topicschoose.UnsubscribeErrorAction;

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

import main.community.app.network.board.exception.BoardSubscribeException;
import main.community.app.network.board.exception.BoardUnsubscribeException;

import dao.BoardActivityDao;
import dao.DaoQueryCallable;

import hosts.Host;
import hosts.Hosts;

import features.FeatureNavigator;

import database.Database;
import database.SqlQuery;

import progress.InitialProgressInteractor;

import savedstate.SavedStates;

import empty.EmptyValues;

import authmodel.AuthStep;

public final class TopicsChooseViewModel extends BaseViewModel {
    public final AnalyticsService analyticsService;
    public final BoardInteractor boardInteractor;
    public final InitialProgressInteractor initialProgressInteractor;
    public final FeatureNavigator featureNavigator;
    public final AppConfig navigationHandler;
    /**
     * Required: construction fails through requireValue if "fromOnboarding" is missing from saved
     * state.
     */
    public final boolean fromOnboarding;
    public final ReadOnlyState topicsState;

    /**
     * May be null; it is only read by onContinue when fromOnboarding is false.
     */
    public final Host backToHost;


    public TopicsChooseViewModel(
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
        BoardActivityDao dao = boardInteractor.storage.boardActivityDao;
        // Only rows with selected = 1 are returned, so the state lists just the chosen topics.
        SqlQuery query = SharedFunctions.acquireQuery(0, "SELECT * FROM topics WHERE selected = 1");
        String[] tables = {"boards", "topics"};
        DaoQueryCallable callable = new DaoQueryCallable(dao, query, 1);
        // Starts from EmptyValues.LIST, so the state holds an empty list until the first query
        // result arrives.
        this.topicsState = Streams.stateIn(
                QueryStreams.observe((Database) dao.database, tables, callable),
                this, SharingStart.DEFAULT, EmptyValues.LIST
        );
    }

    @Override
    public final void handleError(Throwable throwable) {
        ArgChecks.checkNotNull("throwable", throwable);
        // Subscribe and unsubscribe failures each get their own action and skip the base handler.
        if (throwable instanceof BoardSubscribeException) {
            Coroutines.launch(this, null, null, new SubscribeErrorAction(this, null), 3);
        } else if (throwable instanceof BoardUnsubscribeException) {
            Coroutines.launch(this, null, null, new UnsubscribeErrorAction(this, null), 3);
        } else {
            super.handleError(throwable);
        }
    }

    public final void onContinue() {
        // From onboarding, the step is saved as MAIN and navigation resets to the main host.
        // Otherwise navigation resets to backToHost, and if that is null an
        // IllegalArgumentException is thrown with "Required value was null.".
        if (fromOnboarding) {
            initialProgressInteractor.saveStep(AuthStep.MAIN);
            navigationHandler.resetTo(featureNavigator.hostDestination(Hosts.MAIN));
            return;
        }
        Host host = backToHost;
        if (host == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        }
        navigationHandler.resetTo(featureNavigator.hostDestination(host));
    }
}
