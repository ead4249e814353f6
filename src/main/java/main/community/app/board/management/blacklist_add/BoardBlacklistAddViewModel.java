/*
 * Backs the screen for adding users to a board's blacklist. The search text lives in queryState,
 * which starts empty. Each new value is mapped through flatMapLatest to a LoadScreenAction, and
 * the result is passed to StateFlowFactory.cachedIn with this view model as scope, giving
 * blacklistUsers. suggestedUsers mirrors the users repository cache. A ban failure starts a retry
 * instead of going to the base error handling.
 */
package main.community.app.board.management.blacklist_add;

import searchtasks.LoadScreenAction;

import blacklisttasks.BanUserRetryAction;

import checks.ArgChecks;

import interactor.UsersInteractor;
import interactor.BoardInteractor;

import coroutines.CoroutineLaunch;

import viewmodel.BaseViewModel;

import androidx.lifecycle.SavedStateHandle;

import flow.FlowsKt;
import flow.StateFlowHolder;
import flow.StateFlow;
import flow.SharingStarted;
import flow.MutableStateFlow;

import config.AppConfig;

import paging.StateFlowFactory;

import main.community.app.network.board.exception.BoardBanUserException;

import navigation.FeatureNavigator;

import arguments.ScreenArgs;

public final class BoardBlacklistAddViewModel extends BaseViewModel {
    public final int boardId;
    public final BoardInteractor boardInteractor;
    public final StateFlow queryFlow;
    public final MutableStateFlow queryState;
    public final StateFlowHolder blacklistUsers;
    public final StateFlow suggestedUsers;
    public final AppConfig preferences;
    public final FeatureNavigator featureNavigator;
    public final UsersInteractor usersInteractor;

    public BoardBlacklistAddViewModel(BoardInteractor boardInteractor, UsersInteractor usersInteractor,
                                   SavedStateHandle savedStateHandle, AppConfig preferences,
                                   FeatureNavigator featureNavigator) {
        ArgChecks.checkNotNullParam("savedStateHandle", savedStateHandle);
        ArgChecks.checkNotNullParam("boardInteractor", boardInteractor);
        ArgChecks.checkNotNullParam("usersInteractor", usersInteractor);
        ArgChecks.checkNotNullParam("featureNavigator", featureNavigator);
        this.boardInteractor = boardInteractor;
        this.usersInteractor = usersInteractor;
        this.preferences = preferences;
        this.featureNavigator = featureNavigator;
        // The board id is read once from the saved navigation arguments, so every later load
        // targets the same board.
        this.boardId = ScreenArgs.getBoardId(savedStateHandle);
        // The empty string is the first query the search pipeline receives, before the user types
        // anything.
        MutableStateFlow query = FlowsKt.mutableStateFlow("");
        this.queryState = query;
        // queryFlow is a read-only view of the same flow, so anything written to queryState
        // reaches blacklistUsers.
        this.queryFlow = new StateFlow(query);
        // flatMapLatest drops the work for an older query as soon as a newer one arrives, so fast
        // typing never leaves stale results on screen.
        this.blacklistUsers = StateFlowFactory.cachedIn(FlowsKt.flatMapLatest(queryFlow, new LoadScreenAction(1, null, this)), this);
        // The null initial value means observers must handle an absent cache until its first
        // emission.
        this.suggestedUsers = FlowsKt.stateIn(usersInteractor.repository.cache.observe(), this, SharingStarted.defaultPolicy, null);
    }

    @Override
    public final void onError(Throwable th) {
        ArgChecks.checkNotNullParam("throwable", th);
        // Only BoardBanUserException launches BanUserRetryAction; any other throwable takes the
        // base path unchanged.
        if(th instanceof BoardBanUserException) {
            CoroutineLaunch.launch(this, null, null, new BanUserRetryAction(this, null), 3);
        } else {
            super.onError(th);
        }
    }
}
