/*
 * Reads the board id from the saved state and caches the board interactor's stream for that id as
 * rules. It then launches one coroutine that is handed this view model; both fields are assigned
 * before that launch.
 */
package main.community.app.board.rules_dialog;

import Re.BoardInteractor;

import ab.Coroutines;

import ad.BaseViewModel;

import androidx.lifecycle.SavedStateHandle;

import db.PagedData;
import db.Paging;
import db.Strategies;

import ie.ObserveRules;

import vj.BoardIds;

public final class BoardRulesDialogViewModel extends BaseViewModel {

    public final BoardInteractor boardInteractor;

    public final PagedData rules;

    public final int boardId;

    public BoardRulesDialogViewModel(SavedStateHandle savedStateHandle, BoardInteractor boardInteractor) {
        super();
        this.boardInteractor = boardInteractor;
        this.boardId = BoardIds.boardIdOf(savedStateHandle);
        PagedData cacheIn = Paging.cacheIn(this.boardInteractor.observe(this.boardId), this, Strategies.defaultStrategy, null);
        this.rules = cacheIn;
        Coroutines.launch(this, null, null, new ObserveRules(this, null), 3);
    }

}
