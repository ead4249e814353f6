/*
 * Drives the automoderator comments screen for one board. There are two pairs of state: a mutable
 * comments holder with its shared StateFlow, and a boolean loading holder with its own. A
 * CommentsLoadAction is launched from the constructor and given this view model, so loading starts
 * without any call from the screen. Errors are passed unchanged to the base view model.
 */
package main.community.app.board.management.comments;

import collections.EmptyData;

import commentstasks.CommentsLoadAction;

import checks.ArgChecks;

import interactor.BoardInteractor;

import coroutines.CoroutineLaunch;

import viewmodel.BaseViewModel;

import androidx.lifecycle.SavedStateHandle;

import flow.FlowsKt;
import flow.StateFlow;
import flow.SharingStarted;
import flow.MutableStateFlow;

import config.AppConfig;

import navigation.FeatureNavigator;

import arguments.ScreenArgs;

public final class BoardAutomoderatorCommentsViewModel extends BaseViewModel {
    public final MutableStateFlow commentsState;
    public final StateFlow commentsFlow;
    public final AppConfig preferences;
    public final BoardInteractor boardInteractor;
    public final MutableStateFlow loadingState;
    public final StateFlow loadingFlow;
    public final int boardId;
    public final FeatureNavigator featureNavigator;

    public BoardAutomoderatorCommentsViewModel(SavedStateHandle savedStateHandle,
                                               BoardInteractor boardInteractor, AppConfig preferences,
                                               FeatureNavigator featureNavigator) {
        ArgChecks.checkNotNullParam("savedStateHandle", savedStateHandle);
        ArgChecks.checkNotNullParam("boardInteractor", boardInteractor);
        ArgChecks.checkNotNullParam("featureNavigator", featureNavigator);
        this.boardInteractor = boardInteractor;
        this.preferences = preferences;
        this.featureNavigator = featureNavigator;
        this.boardId = ScreenArgs.getBoardId(savedStateHandle);

        // Each mutable holder and its stateIn copy share the same starting value (EmptyData, then
        // false), so the screen sees a consistent empty, not-loading state before the first load
        // returns.
        this.commentsState = FlowsKt.mutableStateFlow(EmptyData.instance);
        this.commentsFlow = FlowsKt.stateIn(this.commentsState, this, SharingStarted.defaultPolicy, EmptyData.instance);
        this.loadingState = FlowsKt.mutableStateFlow(false);
        this.loadingFlow = FlowsKt.stateIn(this.loadingState, this, SharingStarted.defaultPolicy, false);

        // The load coroutine is started only after all four flows are assigned, since the action
        // holds this view model and may run before the constructor returns.
        CoroutineLaunch.launch(this, null, null,
                new CommentsLoadAction(this, false, null), 3);
    }

    @Override
    public final void onError(Throwable th) {
        ArgChecks.checkNotNullParam("throwable", th);
        // A failed delete of automoderator responses goes to the base handling like any other
        // error, so the user sees the failure.
        super.onError(th);
    }
}
