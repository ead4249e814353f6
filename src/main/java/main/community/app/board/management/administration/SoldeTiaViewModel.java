/*
 * Backs a board administration screen. The board id comes from the saved arguments, an admin list
 * cell starts empty, and AdminLoader is launched in this view model's scope to fill it. The
 * interactor, config and navigator are kept as public fields, so the loader that receives this
 * instance can reach them.
 */
package main.community.app.board.management.administration;

import collections.Empties;

import checks.ArgChecks;

import interactor.BoardInteractor;

import state.StateEquality;
import state.StateCell;
import state.StateCells;

import coroutines.Coroutines;

import base.BaseViewModel;

import androidx.lifecycle.SavedStateHandle;

import config.AppConfig;

import navigation.FeatureNavigator;

import administration.AdminLoader;

import args.SavedStateArgs;

public final class SoldeTiaViewModel extends BaseViewModel {
    public final StateCell adminState;
    public final int boardId;
    public final BoardInteractor boardInteractor;
    public final FeatureNavigator featureNavigator;
    public final AppConfig resourceProvider;

    public SoldeTiaViewModel(SavedStateHandle savedStateHandle, BoardInteractor boardInteractor, AppConfig resourceProvider, FeatureNavigator featureNavigator) {
        ArgChecks.checkNotNull("savedStateHandle", savedStateHandle);
        ArgChecks.checkNotNull("boardInteractor", boardInteractor);
        ArgChecks.checkNotNull("featureNavigator", featureNavigator);
        this.boardInteractor = boardInteractor;
        this.resourceProvider = resourceProvider;
        this.featureNavigator = featureNavigator;
        this.boardId = SavedStateArgs.boardId(savedStateHandle);
        // The cell starts as the shared empty list, so the screen sees no admins until the loader
        // writes a value. The default equality rule decides whether a new value counts as a
        // change.
        this.adminState = StateCells.create(Empties.LIST, StateEquality.DEFAULT);
        // The launch runs after every field is assigned, because the loader is handed this
        // instance and may read any of them.
        Coroutines.launch(this, null, null, new AdminLoader(this, null), 3);
    }
}
