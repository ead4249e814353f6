/*
 * Backs the user search screen. A query state starting as an empty string feeds mapLatest, which
 * runs a LoadScreenAction for each query value, and the mapped flow is cached in this view model
 * as searchResults. Subscribe and unsubscribe failures each get their own coroutine block, while
 * every other error goes to the base handling.
 */
package main.community.app.explore.search_users;

import actions.LoadScreenAction;

import checks.ArgChecks;

import interactors.UsersInteractor;

import session.SessionChangedInteractor;

import base.BaseViewModel;

import db.CachedFlow;
import db.Flows;
import db.MutableState;

import config.AppConfig;

import loading.ViewModelExtensions;

import main.community.app.network.users.exception.UserSubscribeException;
import main.community.app.network.users.exception.UserUnsubscribeException;

import navigation.FeatureNavigator;

import coroutines.Coroutines;

import useractions.SubscribeErrorBlock;
import useractions.UnsubscribeErrorBlock;

public final class SearchUsersViewModel extends BaseViewModel {
    public final FeatureNavigator featureNavigator;
    public final MutableState queryState;
    public final CachedFlow searchResults;
    public final AppConfig resourceProvider;
    public final SessionChangedInteractor sessionChangedInteractor;
    public final UsersInteractor usersInteractor;

    public SearchUsersViewModel(AppConfig appConfig, FeatureNavigator featureNavigator, UsersInteractor usersInteractor, SessionChangedInteractor sessionChangedInteractor) {
        ArgChecks.checkParameter("featureNavigator", featureNavigator);
        ArgChecks.checkParameter("usersInteractor", usersInteractor);
        ArgChecks.checkParameter("sessionChangedInteractor", sessionChangedInteractor);
        this.resourceProvider = appConfig;
        this.featureNavigator = featureNavigator;
        this.usersInteractor = usersInteractor;
        this.sessionChangedInteractor = sessionChangedInteractor;
        MutableState query = Flows.mutableState("");
        this.queryState = query;
        // Following mapLatest's usual behavior, a new query replaces the work started for the
        // previous one, so results follow the latest text.
        this.searchResults = ViewModelExtensions.cacheIn(Flows.mapLatest(query, new LoadScreenAction(2, null, this)), this);
    }

    /**
     * Subscribe failures are checked first, then unsubscribe failures; each launches its block in
     * this view model, and neither case reaches super.onError.
     */
    @Override
    public final void onError(Throwable th) {
        ArgChecks.checkParameter("throwable", th);
        if (th instanceof UserSubscribeException) {
            Coroutines.launch(this, null, null, new SubscribeErrorBlock(this, null), 3);
        } else if (th instanceof UserUnsubscribeException) {
            Coroutines.launch(this, null, null, new UnsubscribeErrorBlock(this, null), 3);
        } else {
            super.onError(th);
        }
    }
}
