/*
 * Exposes one board, chosen by the id in the saved navigation arguments, as a state flow that a
 * screen can read.
 */
package main.community.app.board.coin;

import checks.ArgChecks;

import interactor.BoardInteractor;

import base.BaseViewModel;

import androidx.lifecycle.SavedStateHandle;

import flow.Flows;
import flow.SharingStarts;
import flow.StateFlow;

import args.SavedStateArgs;

public final class BoardCoinViewModel extends BaseViewModel {
    public final StateFlow state;

    public BoardCoinViewModel(SavedStateHandle savedStateHandle, BoardInteractor boardInteractor) {
        ArgChecks.checkNotNull("savedStateHandle", savedStateHandle);
        ArgChecks.checkNotNull("boardInteractor", boardInteractor);
        // The state holds null until the board stream emits, and it is shared in this view model's
        // scope under the common start policy.
        this.state = Flows.stateIn(boardInteractor.observeBoard(SavedStateArgs.boardId(savedStateHandle)), this, SharingStarts.policy, null);
    }
}
