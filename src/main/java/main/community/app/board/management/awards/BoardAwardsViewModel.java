/*
 * Backs a board awards screen. It exposes the board and the user store as shared states, and keeps
 * three mutable cells for loading, error message and selection. Nothing is launched here, so the
 * cells keep their starting values until other code writes them. handleError keeps the base
 * handling and then sets one fixed error message.
 */
package main.community.app.board.management.awards;

import checks.ArgChecks;

import interactor.UsersInteractor;
import interactor.BoardInteractor;
import interactor.ExploreInteractor;

import state.StateEquality;
import state.StateCell;
import state.StateCells;

import base.BaseViewModel;

import androidx.lifecycle.SavedStateHandle;

import flow.Flows;
import flow.SharingPolicy;
import flow.SharingStarts;
import flow.StateFlow;

import config.AppConfig;

import main.community.app.R;

import streams.DataStream;

import args.SavedStateArgs;

public final class BoardAwardsViewModel extends BaseViewModel {
    public final int boardId;
    public final BoardInteractor boardInteractor;
    public final StateFlow boardState;
    public final StateCell errorMessage;
    public final ExploreInteractor exploreInteractor;
    public final StateCell isLoading;
    public final AppConfig resourceProvider;
    public final StateCell selection;
    public final UsersInteractor usersInteractor;
    public final StateFlow usersState;

    public BoardAwardsViewModel(SavedStateHandle savedStateHandle, ExploreInteractor exploreInteractor, BoardInteractor boardInteractor, UsersInteractor usersInteractor, AppConfig resourceProvider) {
        ArgChecks.checkNotNull("savedStateHandle", savedStateHandle);
        ArgChecks.checkNotNull("exploreInteractor", exploreInteractor);
        ArgChecks.checkNotNull("boardInteractor", boardInteractor);
        ArgChecks.checkNotNull("usersInteractor", usersInteractor);
        this.exploreInteractor = exploreInteractor;
        this.boardInteractor = boardInteractor;
        this.usersInteractor = usersInteractor;
        this.resourceProvider = resourceProvider;
        int boardId = SavedStateArgs.boardId(savedStateHandle);
        this.boardId = boardId;
        DataStream flow = boardInteractor.observeBoard(boardId);
        SharingPolicy policy = SharingStarts.policy;
        // The board state starts as null until the board stream emits, and it is shared under the
        // common start policy in this scope.
        this.boardState = Flows.stateIn(flow, this, policy, null);
        // This state observes the whole users repository store, not only users tied to this board.
        this.usersState = Flows.stateIn(usersInteractor.repository.store.observe(), this, policy, null);
        StateEquality stateEquality = StateEquality.DEFAULT;
        // Loading starts false, while the error message and the selection both start as null.
        this.isLoading = StateCells.create(Boolean.FALSE, stateEquality);
        this.errorMessage = StateCells.create(null, stateEquality);
        this.selection = StateCells.create(null, stateEquality);
    }

    @Override // base.BaseViewModel
    public final void handleError(Throwable throwable) {
        ArgChecks.checkNotNull("throwable", throwable);
        super.handleError(throwable);
        // The cell holds a string resource id, not text, so readers must turn it into text
        // themselves. The same id is set whatever the error was, and only after the base handler
        // has run.
        this.errorMessage.setValue(Integer.valueOf(R.string.error_loading_data));
    }
}
