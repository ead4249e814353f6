/*
 * Holds the state of a fund dialog for one board. The dialog state starts with zeroed stats, and
 * FundLoader is then launched to fill it in. A BoardStatsException is written into that same state
 * as an error. Any other error goes to the base handler.
 */
package main.community.app.board.fund;

import checks.ArgChecks;

import interactor.BoardInteractor;

import coroutines.Coroutines;

import base.BaseViewModel;

import androidx.lifecycle.SavedStateHandle;

import dialogs.FundDialogState;

import flow.Flows;
import flow.MutableStateFlow;
import flow.StateFlow;

import main.community.app.network.board.exception.BoardStatsException;
import main.community.app.network.board.response.BoardStatsResponse;

import funding.FundLoader;

import args.SavedStateArgs;

import treasury.FundState;

public final class TalviRelDialogViewModel extends BaseViewModel {
    public final BoardInteractor boardInteractor;
    public final int boardId;
    public final StateFlow fundStateFlow;
    public final MutableStateFlow fundState;

    public TalviRelDialogViewModel(SavedStateHandle savedStateHandle, BoardInteractor boardInteractor) {
        ArgChecks.checkNotNull("savedStateHandle", savedStateHandle);
        ArgChecks.checkNotNull("boardInteractor", boardInteractor);
        this.boardInteractor = boardInteractor;
        int boardId = SavedStateArgs.boardId(savedStateHandle);
        this.boardId = boardId;
        BoardStatsResponse.Companion.getClass();
        // Stats start as three zero counts with 0.0, so the dialog has a value to render before
        // loading ends. The first flag starts false, and the error slot starts null.
        FundState fundState = new FundState(0.0f, new BoardStatsResponse(0L, 0L, 0L));
        MutableStateFlow dialogState = Flows.mutableState(new FundDialogState(false, fundState, null));
        this.fundState = dialogState;
        this.fundStateFlow = new StateFlow(dialogState);
        Coroutines.launch(this, null, null, new FundLoader(this, null), 3);
    }

    @Override // base.BaseViewModel
    public final void handleError(Throwable throwable) {
        ArgChecks.checkNotNull("throwable", throwable);
        if (throwable instanceof BoardStatsException) {
            MutableStateFlow mutableStateFlow = this.fundState;
            Object value;
            // Retry until the error is stored without losing a concurrent update
            do {
                value = mutableStateFlow.getValue();
            } while (!mutableStateFlow.compareAndSet(value, FundDialogState.copyWith((FundDialogState) value, false, null, throwable, 3)));
            // Returning here means a stats error is recorded only in the dialog state and never
            // reaches the base handler.
            return;
        }
        super.handleError(throwable);
    }
}
