/*
 * Backs the screen for picking users to make board moderators. The search text sits in queryState,
 * starting empty, and is exposed read-only as queryFlow. Each query is switched through
 * flatMapLatest into a LoadScreenAction, and the result is passed to StateFlowFactory.cachedIn to
 * give candidatesFlow. usersFlow mirrors the users repository cache with a null start. An add
 * failure triggers a retry instead of base error handling.
 */
package main.community.app.board.management.moderators_add;

import searchtasks.LoadScreenAction;

import checks.ArgChecks;

import interactor.UsersInteractor;
import interactor.BoardInteractor;

import moderatorsaddtasks.ModeratorAddRetryAction;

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

import main.community.app.network.board.exception.BoardModeratorAddException;

import navigation.FeatureNavigator;

import arguments.ScreenArgs;

public final class BoardModeratorsAddViewModel extends BaseViewModel {
    public final int boardId;
    public final BoardInteractor boardInteractor;
    public final StateFlow queryFlow;
    public final MutableStateFlow queryState;
    public final StateFlowHolder candidatesFlow;
    public final StateFlow usersFlow;
    public final AppConfig preferences;
    public final FeatureNavigator featureNavigator;
    public final UsersInteractor usersInteractor;

    public BoardModeratorsAddViewModel(BoardInteractor boardInteractor, UsersInteractor usersInteractor,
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
        // Read from the saved arguments, so every candidate search and add targets this one board.
        this.boardId = ScreenArgs.getBoardId(savedStateHandle);
        // Starting at the empty string means the candidate search runs once before any input.
        MutableStateFlow query = FlowsKt.mutableStateFlow("");
        this.queryState = query;
        this.queryFlow = new StateFlow(query);
        // flatMapLatest cancels the previous query's load when a new value arrives. The leading
        // argument differs from the blacklist screen's (3 here, 1 there), so the two screens do
        // not share that setting.
        this.candidatesFlow = StateFlowFactory.cachedIn(FlowsKt.flatMapLatest(queryFlow, new LoadScreenAction(3, null, this)), this);
        // Observers get null until the repository cache emits for the first time.
        this.usersFlow = FlowsKt.stateIn(usersInteractor.repository.cache.observe(), this, SharingStarted.defaultPolicy, null);
    }

    @Override
    public final void onError(Throwable th) {
        ArgChecks.checkNotNullParam("throwable", th);
        // Only BoardModeratorAddException leads to ModeratorAddRetryAction; anything else goes to
        // super.onError.
        if(th instanceof BoardModeratorAddException) {
            CoroutineLaunch.launch(this, null, null, new ModeratorAddRetryAction(this, null), 3);
        } else {
            super.onError(th);
        }
    }
}
