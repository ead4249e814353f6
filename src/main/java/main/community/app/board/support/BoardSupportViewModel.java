/*
 * Gathers interactors and builds two cached streams from the saved state's board id. One is the
 * board observed by id; the other is every user that the DAO's observeAll returns, not filtered by
 * board. Three conflated state holders start as FALSE, null and null, and onError is the one
 * method in this class that writes any of them.
 */
package main.community.app.board.support;

import Re.BoardInteractor;
import Re.ExploreInteractor;
import Re.UsersInteractor;

import V.ConflatePolicy;
import V.MutableValue;
import V.StateFactory;

import ad.BaseViewModel;

import androidx.lifecycle.SavedStateHandle;

import db.PagedData;
import db.Paging;
import db.Strategies;

import h6.AppConfig;

import rf.FeatureConnector;

import vj.BoardIds;

public final class BoardSupportViewModel extends BaseViewModel {

    public final ExploreInteractor exploreInteractor;

    public final UsersInteractor usersInteractor;

    public final FeatureConnector featureConnector;

    public final AppConfig featureInteractor;

    public final PagedData board;

    public final PagedData users;

    public final MutableValue loading = StateFactory.stateOf(Boolean.FALSE, ConflatePolicy.conflate);

    public final MutableValue errorMessage = StateFactory.stateOf(null, ConflatePolicy.conflate);

    public final int boardId;

    public final MutableValue pendingState = StateFactory.stateOf(null, ConflatePolicy.conflate);

    public BoardSupportViewModel(SavedStateHandle savedStateHandle, BoardInteractor boardInteractor, ExploreInteractor exploreInteractor, UsersInteractor usersInteractor, FeatureConnector featureConnector, AppConfig featureInteractor) {
        super();
        this.exploreInteractor = exploreInteractor;
        this.usersInteractor = usersInteractor;
        this.featureConnector = featureConnector;
        this.featureInteractor = featureInteractor;
        this.boardId = BoardIds.boardIdOf(savedStateHandle);

        // The board interactor is used here to build the stream and is not kept as a field.
        this.board = Paging.cacheIn(boardInteractor.observe(this.boardId), this, Strategies.defaultStrategy, null);
        this.users = Paging.cacheIn(usersInteractor.usersRepository.userDao.observeAll(), this, Strategies.defaultStrategy, null);
    }

    /**
     * Runs the base handling first, then sets errorMessage to the fixed integer 2131951971
     * whatever the throwable was, so the stored value never varies with the error.
     */
    @Override
    public final void onError(Throwable throwable) {
        super.onError(throwable);
        this.errorMessage.setValue(2131951971);
    }

}
