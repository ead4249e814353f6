/*
 * Loads the donations list of one board when the view model is created. It exposes the result
 * through a read-only StateFlow over a mutable holder that starts as EmptyData. The board id comes
 * from the saved navigation arguments, and load errors go to the base handler.
 */
package main.community.app.board.management.donates;

import collections.EmptyData;

import donatestasks.DonatesLoadAction;

import checks.ArgChecks;

import interactor.BoardInteractor;

import coroutines.CoroutineLaunch;

import viewmodel.BaseViewModel;

import androidx.lifecycle.SavedStateHandle;

import flow.FlowsKt;
import flow.StateFlow;
import flow.MutableStateFlow;

import config.AppConfig;


import navigation.FeatureNavigator;

import arguments.ScreenArgs;

public final class BoardDonatesViewModel extends BaseViewModel {
    public final BoardInteractor boardInteractor;
    public final MutableStateFlow donatesState;
    public final StateFlow donatesFlow;
    public final AppConfig preferences;
    public final int boardId;
    public final FeatureNavigator featureNavigator;

    public BoardDonatesViewModel(SavedStateHandle savedStateHandle,
                                 BoardInteractor boardInteractor, AppConfig preferences,
                                 FeatureNavigator featureNavigator) {
        ArgChecks.checkNotNullParam("savedStateHandle", savedStateHandle);
        ArgChecks.checkNotNullParam("boardInteractor", boardInteractor);
        ArgChecks.checkNotNullParam("featureNavigator", featureNavigator);
        this.boardInteractor = boardInteractor;
        this.preferences = preferences;
        this.featureNavigator = featureNavigator;
        this.boardId = ScreenArgs.getBoardId(savedStateHandle);

        // EmptyData stands in until the load finishes, so the screen can tell "nothing yet" from a
        // real list.
        this.donatesState = FlowsKt.mutableStateFlow(EmptyData.instance);
        // Built directly over donatesState with no scope or initial value, unlike the stateIn
        // flows elsewhere, so it follows every value written to donatesState.
        this.donatesFlow = new StateFlow(this.donatesState);

        // Launched last, after donatesState exists, because DonatesLoadAction receives this view
        // model.
        CoroutineLaunch.launch(this, null, null,
                new DonatesLoadAction(this, null), 3);
    }

    @Override
    public final void onError(Throwable th) {
        ArgChecks.checkNotNullParam("throwable", th);
        // A failed donations load is reported like any other load error.
        super.onError(th);
    }
}
