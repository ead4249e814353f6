/*
 * Backs the board's general settings screen. It turns the interactor's observed board for the id
 * from the navigation arguments into a shared StateFlow, and it launches a GeneralLoadAction when
 * the view model is created.
 */
package main.community.app.board.management.general;

import generaltasks.GeneralLoadAction;

import checks.ArgChecks;

import interactor.BoardInteractor;

import coroutines.CoroutineLaunch;

import viewmodel.BaseViewModel;

import androidx.lifecycle.SavedStateHandle;

import flow.FlowsKt;
import flow.StateFlow;
import flow.SharingStarted;

import config.AppConfig;

import arguments.ScreenArgs;

public final class BoardGeneralViewModel extends BaseViewModel {
    public final AppConfig preferences;
    public final BoardInteractor boardInteractor;
    public final int boardId;
    public final StateFlow boardFlow;

    public BoardGeneralViewModel(SavedStateHandle savedStateHandle,
                                 BoardInteractor boardInteractor, AppConfig preferences) {
        ArgChecks.checkNotNullParam("savedStateHandle", savedStateHandle);
        ArgChecks.checkNotNullParam("boardInteractor", boardInteractor);
        this.boardInteractor = boardInteractor;
        this.preferences = preferences;
        this.boardId = ScreenArgs.getBoardId(savedStateHandle);
        // The shared flow starts at null, so readers must cope with no board until the first
        // emission arrives.
        this.boardFlow = FlowsKt.stateIn(boardInteractor.observeBoard(boardId), this, SharingStarted.defaultPolicy, null);

        // Started after boardFlow is assigned, since the action receives this view model.
        CoroutineLaunch.launch(this, null, null, new GeneralLoadAction(this, null), 3);
    }
}
