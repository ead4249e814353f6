/*
 * Backs a board automoderator settings screen. The board id comes from the saved arguments, a
 * settings cell starts empty, and AutomoderatorLoader is launched in this view model's scope to
 * fill it. The interactor, config and navigator are kept as public fields, so the loader that
 * receives this instance can reach them.
 */
package main.community.app.board.management.automoderator;

import collections.Empties;

import checks.ArgChecks;

import interactor.BoardInteractor;

import state.StateEquality;
import state.StateCell;
import state.StateCells;

import coroutines.Coroutines;

import base.BaseViewModel;

import androidx.lifecycle.SavedStateHandle;

import automoderation.AutomoderatorLoader;

import config.AppConfig;

import navigation.FeatureNavigator;

import args.SavedStateArgs;

public final class BoardAutomoderatorViewModel extends BaseViewModel {
    public final int boardId;
    public final BoardInteractor boardInteractor;
    public final FeatureNavigator featureNavigator;
    public final AppConfig resourceProvider;
    public final StateCell settingsState;

    public BoardAutomoderatorViewModel(SavedStateHandle savedStateHandle, BoardInteractor boardInteractor, AppConfig resourceProvider, FeatureNavigator featureNavigator) {
        ArgChecks.checkNotNull("savedStateHandle", savedStateHandle);
        ArgChecks.checkNotNull("boardInteractor", boardInteractor);
        ArgChecks.checkNotNull("featureNavigator", featureNavigator);
        this.boardInteractor = boardInteractor;
        this.resourceProvider = resourceProvider;
        this.featureNavigator = featureNavigator;
        this.boardId = SavedStateArgs.boardId(savedStateHandle);
        // The cell starts as the shared empty list, so the screen shows no settings until the
        // loader writes a value. The default equality rule decides whether a new value counts as a
        // change.
        this.settingsState = StateCells.create(Empties.LIST, StateEquality.DEFAULT);
        // The launch runs after every field is set, since the loader is given this instance and
        // may read them.
        Coroutines.launch(this, null, null, new AutomoderatorLoader(this, null), 3);
    }
}
