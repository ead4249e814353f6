/*
 * Loads a board's recent moderation actions once, at construction, into a mutable holder that
 * starts as EmptyData. The holder is exposed read-only as actionsFlow. The board id comes from the
 * saved navigation arguments, and errors fall through to the base view model.
 */
package main.community.app.board.management.recentactions;

import collections.EmptyData;

import checks.ArgChecks;

import interactor.BoardInteractor;

import recentactionstasks.RecentActionsLoadAction;

import coroutines.CoroutineLaunch;

import viewmodel.BaseViewModel;

import androidx.lifecycle.SavedStateHandle;

import flow.FlowsKt;
import flow.StateFlow;
import flow.MutableStateFlow;

import config.AppConfig;


import navigation.FeatureNavigator;

import arguments.ScreenArgs;

public final class BoardRecentActionsViewModel extends BaseViewModel {
    public final BoardInteractor boardInteractor;
    public final MutableStateFlow actionsState;
    public final StateFlow actionsFlow;
    public final AppConfig preferences;
    public final int boardId;
    public final FeatureNavigator featureNavigator;

    public BoardRecentActionsViewModel(SavedStateHandle savedStateHandle,
                                       BoardInteractor boardInteractor, AppConfig preferences,
                                       FeatureNavigator featureNavigator) {
        ArgChecks.checkNotNullParam("savedStateHandle", savedStateHandle);
        ArgChecks.checkNotNullParam("boardInteractor", boardInteractor);
        ArgChecks.checkNotNullParam("featureNavigator", featureNavigator);
        this.boardInteractor = boardInteractor;
        this.preferences = preferences;
        this.featureNavigator = featureNavigator;
        this.boardId = ScreenArgs.getBoardId(savedStateHandle);

        // EmptyData marks "not loaded yet", so the screen has a defined value before the load
        // completes.
        this.actionsState = FlowsKt.mutableStateFlow(EmptyData.instance);
        // Wraps actionsState directly, with no sharing scope or separate initial value, so
        // actionsFlow always reflects the holder.
        this.actionsFlow = new StateFlow(this.actionsState);

        // Launched after actionsState is set, because RecentActionsLoadAction is handed this view
        // model.
        CoroutineLaunch.launch(this, null, null,
                new RecentActionsLoadAction(this, null), 3);
    }

    @Override
    public final void onError(Throwable th) {
        ArgChecks.checkNotNullParam("throwable", th);
        // A failed recent-actions load is handled by the base view model like any other error,
        // so the failure is reported.
        super.onError(th);
    }
}
