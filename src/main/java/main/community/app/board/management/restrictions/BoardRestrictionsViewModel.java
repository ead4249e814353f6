/*
 * Keeps the board interactor for the restrictions screen after checking that it and the saved
 * state handle are non-null; no flow is built and no load starts at construction.
 */
package main.community.app.board.management.restrictions;

import checks.ArgChecks;

import interactor.BoardInteractor;

import viewmodel.BaseViewModel;

import androidx.lifecycle.SavedStateHandle;

import config.AppConfig;

public final class BoardRestrictionsViewModel extends BaseViewModel {
    public final BoardInteractor boardInteractor;

    public BoardRestrictionsViewModel(SavedStateHandle savedStateHandle,
                                      BoardInteractor boardInteractor, AppConfig preferences) {
        ArgChecks.checkNotNullParam("savedStateHandle", savedStateHandle);
        ArgChecks.checkNotNullParam("boardInteractor", boardInteractor);
        this.boardInteractor = boardInteractor;
    }
}
