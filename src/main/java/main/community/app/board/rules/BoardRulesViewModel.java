/*
 * Reads a board id from the saved state and builds two cached streams: one from the board
 * interactor's observation of that board, and one from a users query filtered on a key derived
 * from the id. The constructor assigns all fields first and only then starts three coroutines,
 * each handed this view model, so every field is already set when they are launched.
 */
package main.community.app.board.rules;

import Ba.Mapper;

import R3.RoomFlows;

import Re.BoardInteractor;
import Re.UsersInteractor;

import V6.QueryFactory;

import Xh.UsersRepository;

import ab.Coroutines;

import ad.BaseViewModel;

import androidx.lifecycle.SavedStateHandle;

import db.PagedData;
import db.Paging;
import db.Strategies;

import ge.ObserveBoard;
import ge.ObserveModerators;
import ge.ObserveUsers;

import h6.AppConfig;

import og.UserDao;
import og.UsersQuery;

import tf.FeatureNavigator;

import v3.SqlQuery;

import vj.BoardIds;

public final class BoardRulesViewModel extends BaseViewModel {

    public final BoardInteractor boardInteractor;

    public final AppConfig featureInteractor;

    public final FeatureNavigator featureNavigator;

    public final int boardId;

    public final PagedData moderators;

    public final PagedData users;

    public BoardRulesViewModel(BoardInteractor boardInteractor, UsersInteractor usersInteractor, SavedStateHandle savedStateHandle, AppConfig featureInteractor, FeatureNavigator featureNavigator) {
        super();
        this.boardInteractor = boardInteractor;
        this.featureInteractor = featureInteractor;
        this.featureNavigator = featureNavigator;
        this.boardId = BoardIds.boardIdOf(savedStateHandle);
        this.moderators = Paging.cacheIn(boardInteractor.observe(this.boardId), this, Strategies.defaultStrategy, null);
        // Users stored under this board's moderators paging key
        String pagingKey = "board-" + this.boardId + "-moderators";
        UsersRepository usersRepository = usersInteractor.usersRepository;
        UserDao userDao = usersRepository.userDao;
        SqlQuery query = QueryFactory.acquire(1, "SELECT * FROM users WHERE feed = ?");
        // Binds the key to the query's single placeholder; SQL parameter indexes start at 1, not
        // 0.
        query.bindString(1, pagingKey);
        String[] tables = {"users"};
        UsersQuery callable = new UsersQuery(userDao, query, 3);
        // Unlike the moderators stream, this one passes Mapper.instance as the last argument to
        // cacheIn. It is built from the DAO's database with users as the one listed table.
        users = Paging.cacheIn(RoomFlows.createFlow(userDao.database, tables, callable), this, Strategies.defaultStrategy, Mapper.instance);
        Coroutines.launch(this, null, null, new ObserveBoard(this, null), 3);
        Coroutines.launch(this, null, null, new ObserveModerators(this, null), 3);
        Coroutines.launch(this, null, null, new ObserveUsers(this, null), 3);
    }

}
