/*
 * Backs a screen that lists holders of a board's coin. The board id from the saved arguments
 * drives a board state, a user-store state and a paged holder list. The holder pager is built from
 * the board state, so holders load against whatever board value has arrived, and both states start
 * as null. onActionClick chooses the member or the guest coroutine by whether a session exists at
 * the moment of the click.
 */
package main.community.app.board.coin_holders;

import actions.LoadScreenAction;

import analytics.AnalyticsService;

import mappers.FlowMapper;

import checks.ArgChecks;

import interactor.UsersInteractor;
import interactor.BoardInteractor;

import session.SessionChangedInteractor;

import base.BaseViewModel;

import androidx.lifecycle.SavedStateHandle;

import args.SavedStateArgs;

import coroutines.Coroutines;

import flow.Flows;
import flow.PagingFlow;
import flow.SharingPolicy;
import flow.SharingStarts;
import flow.StateFlow;

import config.AppConfig;

import paging.PagingCache;

import holders.GuestAction;
import holders.MemberAction;

import navigation.FeatureNavigator;

import sources.PagingSource;

import streams.DataStream;

public final class BoardCoinHoldersViewModel extends BaseViewModel {
    public final AnalyticsService analyticsService;
    public final int boardId;
    public final StateFlow coinState;
    public final PagingFlow holdersPager;
    public final FeatureNavigator featureNavigator;
    public final AppConfig resourceProvider;
    public final SessionChangedInteractor sessionChangedInteractor;
    public final StateFlow usersState;

    public BoardCoinHoldersViewModel(SavedStateHandle savedStateHandle, BoardInteractor boardInteractor, PagingSource pagingSource, UsersInteractor usersInteractor, AppConfig resourceProvider, FeatureNavigator featureNavigator, AnalyticsService analyticsService, SessionChangedInteractor sessionChangedInteractor) {
        ArgChecks.checkNotNull("savedStateHandle", savedStateHandle);
        ArgChecks.checkNotNull("boardInteractor", boardInteractor);
        ArgChecks.checkNotNull("usersInteractor", usersInteractor);
        ArgChecks.checkNotNull("featureNavigator", featureNavigator);
        ArgChecks.checkNotNull("analyticsService", analyticsService);
        ArgChecks.checkNotNull("sessionChangedInteractor", sessionChangedInteractor);
        this.resourceProvider = resourceProvider;
        this.featureNavigator = featureNavigator;
        this.analyticsService = analyticsService;
        this.sessionChangedInteractor = sessionChangedInteractor;
        // The id is read once, so changing the saved argument later does not re-point any of these
        // streams.
        int boardId = SavedStateArgs.boardId(savedStateHandle);
        this.boardId = boardId;
        DataStream flow = boardInteractor.observeBoard(boardId);
        SharingPolicy policy = SharingStarts.policy;
        this.coinState = Flows.stateIn(flow, this, policy, null);
        // This state observes the users repository store directly, and it is not limited to this
        // board.
        this.usersState = Flows.stateIn(usersInteractor.repository.store.observe(), this, policy, null);
        // The board state is mapped and combined with a load action built with 10 and the paging
        // source, and the resulting pager is cached in this view model's scope.
        this.holdersPager = PagingCache.cache(Flows.combineStates(new FlowMapper(this.coinState, 1), new LoadScreenAction(10, null, pagingSource)), this);
    }

    public final void onActionClick() {
        // The session is checked on each click, so a login after the screen opened sends later
        // clicks down the member path.
        if (this.sessionChangedInteractor.hasSession()) {
            Coroutines.launch(this, null, null, new MemberAction(this, null), 3);
        } else {
            Coroutines.launch(this, null, null, new GuestAction(this, null), 3);
        }
    }
}
