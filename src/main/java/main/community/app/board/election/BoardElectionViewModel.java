/*
 * Drives a board election screen. It reads the board id from the saved arguments, exposes the
 * board as shared state, holds an editable vote form and offers an event stream backed by a
 * channel. The constructor starts ObserveElection in this view model's scope once every field is
 * set, and that coroutine receives this instance. handleError checks each admin-vote exception
 * type in turn before handing the error to the base handler.
 */
package main.community.app.board.election;

import collections.Empties;

import checks.ArgChecks;

import interactor.BoardInteractor;

import messaging.ChannelFactory;

import coroutines.Coroutines;

import base.BaseViewModel;

import androidx.lifecycle.SavedStateHandle;

import args.SavedStateArgs;

import channels.EventChannel;

import flow.EventFlow;
import flow.Flows;
import flow.MutableStateFlow;
import flow.SharingStarts;
import flow.StateFlow;

import config.AppConfig;

import main.community.app.network.board.exception.BoardAdminVoteException;
import main.community.app.network.board.exception.BoardAdminVoteRemoveSelfException;
import main.community.app.network.board.exception.BoardAdminVoteRemoveUserException;
import main.community.app.network.board.exception.BoardAdminVoteSelfException;
import main.community.app.network.board.exception.BoardAdminVoteUserException;

import elections.ObserveElection;

import navigation.FeatureNavigator;

import voting.VoteForm;

public final class BoardElectionViewModel extends BaseViewModel {
    public final int boardId;
    public final BoardInteractor boardInteractor;
    public final StateFlow boardState;
    public final EventFlow events;
    public final EventChannel eventChannel;
    public final FeatureNavigator featureNavigator;
    public final AppConfig resourceProvider;
    public final StateFlow voteForm;
    public final MutableStateFlow voteFormState;

    public BoardElectionViewModel(SavedStateHandle savedStateHandle, BoardInteractor boardInteractor, AppConfig resourceProvider, FeatureNavigator featureNavigator) {
        ArgChecks.checkNotNull("savedStateHandle", savedStateHandle);
        ArgChecks.checkNotNull("boardInteractor", boardInteractor);
        ArgChecks.checkNotNull("featureNavigator", featureNavigator);
        this.boardInteractor = boardInteractor;
        this.resourceProvider = resourceProvider;
        this.featureNavigator = featureNavigator;
        int boardId = SavedStateArgs.boardId(savedStateHandle);
        this.boardId = boardId;
        this.boardState = Flows.stateIn(boardInteractor.observeBoard(boardId), this, SharingStarts.policy, null);
        // The form starts at 0.0, an empty string and the shared empty list. voteForm wraps the
        // same mutable flow, so the screen sees every write made through voteFormState.
        MutableStateFlow formState = Flows.mutableState(new VoteForm(0.0f, "", Empties.LIST));
        this.voteFormState = formState;
        this.voteForm = new StateFlow(formState);
        // Events are sent into this channel and read through the events flow, which is separate
        // from the state flows above.
        EventChannel channel = ChannelFactory.create(-2, 6, null);
        this.eventChannel = channel;
        this.events = Flows.receiveAsFlow(channel);
        // The launch comes last, so boardState, the form flows and the channel are already
        // assigned when the coroutine gets this instance.
        Coroutines.launch(this, null, null, new ObserveElection(this, null), 3);
    }

    @Override // base.BaseViewModel
    public final void handleError(Throwable throwable) {
        ArgChecks.checkNotNull("throwable", throwable);
        // Every branch, including the final else, passes the throwable unchanged to the base
        // handler.
        if (throwable instanceof BoardAdminVoteException) {
            super.handleError(throwable);
            return;
        }
        if (throwable instanceof BoardAdminVoteSelfException) {
            super.handleError(throwable);
            return;
        }
        if (throwable instanceof BoardAdminVoteRemoveSelfException) {
            super.handleError(throwable);
            return;
        }
        if (throwable instanceof BoardAdminVoteUserException) {
            super.handleError(throwable);
        } else if (throwable instanceof BoardAdminVoteRemoveUserException) {
            super.handleError(throwable);
        } else {
            super.handleError(throwable);
        }
    }
}
