/*
 * Drives the link-post form. It reads a required post type and an optional post id, paging key and
 * board id from saved state, seeds a UI state that holds a form state, and starts two coroutines:
 * one loads a post preview and one observes boards. Every state change goes through stateFlow with
 * a read and compareAndSet retry loop, and uiState exposes the same flow read-only. onError sorts
 * failures by type. A URL-preview failure is stored inside the form state, while create, limit,
 * edit-timeout and fame failures each launch their own handler coroutine and put the throwable on
 * the UI state; anything else goes to the base class.
 */
package main.community.app.posts.newpost.linkpost;

import intrinsics.ArgChecks;

import interactors.BoardInteractor;
import interactors.PostsInteractor;

import coroutines.Coroutines;

import base.BaseViewModel;

import androidx.lifecycle.SavedStateHandle;

import flows.MutableStateFlow;
import flows.ReadOnlyStateFlow;
import flows.StateFlows;

import config.AppConfig;

import loading.LoadingStatus;

import main.community.app.network.posts.exception.PostCreateException;
import main.community.app.network.posts.exception.PostCreateLimitExceededException;
import main.community.app.network.posts.exception.PostEditTimeoutException;
import main.community.app.network.posts.exception.PostUrlPreviewException;
import main.community.app.network.users.exception.UserNotEnoughFameException;

import postactions.HandleCreateError;
import postactions.HandleEditTimeout;
import postactions.HandleFameError;
import postactions.HandleLimitExceeded;
import postactions.LoadPostPreview;
import postactions.ObserveBoards;

import postform.PostFormState;

import posttypes.PostType;
import posttypes.PostVisibility;

import features.FeatureConnector;

import navigation.FeatureNavigator;

import savedstate.SavedStateArgs;

import uistate.ErrorState;
import uistate.UiState;

import utils.Values;

import postkeys.PostKeys;

public final class LinkPostViewModel extends BaseViewModel {
    public final BoardInteractor boardInteractor;
    public final AppConfig appConfig;
    public final Integer postId;
    public final PostType postType;
    public final PostsInteractor postsInteractor;
    public final String pagingKey;
    public final Integer boardId;
    /**
     * Single source of state for the screen. Each update reads the current value and retries
     * compareAndSet until no other writer has replaced it in between.
     */
    public final MutableStateFlow stateFlow;
    /**
     * Read-only view over stateFlow for observers.
     */
    public final ReadOnlyStateFlow uiState;

    /**
     * appConfig is the only argument that is not checked for null.
     */
    public LinkPostViewModel(SavedStateHandle savedStateHandle, BoardInteractor boardInteractor, PostsInteractor postsInteractor, FeatureConnector featureConnector, FeatureNavigator featureNavigator, AppConfig appConfig) {
        ArgChecks.checkNotNullParameter("savedStateHandle", savedStateHandle);
        ArgChecks.checkNotNullParameter("boardInteractor", boardInteractor);
        ArgChecks.checkNotNullParameter("postsInteractor", postsInteractor);
        ArgChecks.checkNotNullParameter("featureConnector", featureConnector);
        ArgChecks.checkNotNullParameter("featureNavigator", featureNavigator);
        this.boardInteractor = boardInteractor;
        this.postsInteractor = postsInteractor;
        this.appConfig = appConfig;
        // postType goes through SavedStateArgs.require. postId, pagingKey and boardId are read
        // directly into boxed, nullable fields.
        this.postType = (PostType) SavedStateArgs.require(savedStateHandle, "postType");
        this.postId = (Integer) savedStateHandle.b("postId");
        this.pagingKey = (String) savedStateHandle.b("pagingKey");
        this.boardId = (Integer) savedStateHandle.b("boardId");
        PostKeys emptyKey = PostKeys.EMPTY;
        // Seed state: IDLE loading status, public visibility, the empty key in both key slots, an
        // ErrorState holding no throwable, and null in the UI state's own throwable slot.
        this.stateFlow = StateFlows.create(new UiState(false, new PostFormState(LoadingStatus.IDLE, PostVisibility.PUBLIC, emptyKey, emptyKey, new ErrorState(null), 0), null));
        this.uiState = new ReadOnlyStateFlow(this.stateFlow);
        MutableStateFlow mutableStateFlow;
        Object value;
        UiState currentState;
        // Folds postType and postsInteractor.currentFilter() into the seeded form state before the
        // coroutines below are launched.
        do {
            mutableStateFlow = this.stateFlow;
            value = mutableStateFlow.getValue();
            currentState = (UiState) value;
        } while (!mutableStateFlow.compareAndSet(value,
                UiState.copy(currentState, false, PostFormState.copy((PostFormState) Values.require(currentState), null, this.postType, null, null, null, this.postsInteractor.currentFilter(), 29), null, 5)));
        // Launched only after the form state carries the post type and filter.
        Coroutines.launch(this, null, null, new LoadPostPreview(this, null), 3);
        Coroutines.launch(this, null, null, new ObserveBoards(this, null), 3);
    }

    /**
     * Each recognised case returns after its state update, so only throwables of none of the five
     * handled types reach super.onError.
     */
    @Override
    public final void onError(Throwable th) {
        ArgChecks.checkNotNullParameter("throwable", th);
        // A preview failure leaves the UI state's throwable slot untouched and records the failure
        // in the form state as a new ErrorState wrapping th.
        if (th instanceof PostUrlPreviewException) {
            MutableStateFlow mutableStateFlow = this.stateFlow;
            Object value;
            UiState uiState;
            PostFormState postFormState;
            do {
                value = mutableStateFlow.getValue();
                uiState = (UiState) value;
                postFormState = (PostFormState) Values.require(uiState);
                ((PostFormState) Values.require((UiState) this.uiState.flow.getValue())).error.getClass();
            } while (!mutableStateFlow.compareAndSet(value, UiState.copy(uiState, false, PostFormState.copy(postFormState, null, null, null, null, new ErrorState(th), 0, 47), null, 5)));
            return;
        }
        // The handler coroutine is launched first, and then th is set on the UI state itself
        // rather than on the form. The limit, edit-timeout and fame branches below follow the same
        // pattern, each with its own handler.
        if (th instanceof PostCreateException) {
            Coroutines.launch(this, null, null, new HandleCreateError(this, null), 3);
            MutableStateFlow mutableStateFlow = this.stateFlow;
            Object value3;
            do {
                value3 = mutableStateFlow.getValue();
            } while (!mutableStateFlow.compareAndSet(value3, UiState.copy((UiState) value3, false, null, th, 2)));
            return;
        }
        if (th instanceof PostCreateLimitExceededException) {
            Coroutines.launch(this, null, null, new HandleLimitExceeded(this, null), 3);
            MutableStateFlow mutableStateFlow2 = this.stateFlow;
            Object value5;
            do {
                value5 = mutableStateFlow2.getValue();
            } while (!mutableStateFlow2.compareAndSet(value5, UiState.copy((UiState) value5, false, null, th, 2)));
            return;
        }
        if (th instanceof PostEditTimeoutException) {
            Coroutines.launch(this, null, null, new HandleEditTimeout(this, null), 3);
            MutableStateFlow mutableStateFlow3 = this.stateFlow;
            Object value6;
            do {
                value6 = mutableStateFlow3.getValue();
            } while (!mutableStateFlow3.compareAndSet(value6, UiState.copy((UiState) value6, false, null, th, 2)));
            return;
        }
        if (!(th instanceof UserNotEnoughFameException)) {
            super.onError(th);
            return;
        }
        Coroutines.launch(this, null, null, new HandleFameError(this, null), 3);
        MutableStateFlow mutableStateFlow4 = this.stateFlow;
        Object value7;
        do {
            value7 = mutableStateFlow4.getValue();
        } while (!mutableStateFlow4.compareAndSet(value7, UiState.copy((UiState) value7, false, null, th, 2)));
    }
}
