/*
 * Holds the UI state for a content page screen and starts loading it as soon as it is created. The
 * constructor seeds the state with ContentUiState(false, "", null) and reads the required "page"
 * argument from the saved state. It then launches LoadContentBlock in this view model's scope with
 * the default context and start. An InfoException passed to onError is written into the state, and
 * every other error goes to the base class.
 */
package main.community.app.content;

import contentdomain.ContentInteractor;

import coroutines.BuildersKt;

import viewmodel.BaseViewModel;

import androidx.lifecycle.SavedStateHandle;

import flow.MutableStateFlow;
import flow.ReadonlyStateFlow;
import flow.StateFlowKt;

import config.AppConfig;

import contentstore.ContentDataStore;

import main.community.app.network.info.entity.ContentPage;
import main.community.app.network.info.exception.InfoException;

import contentload.LoadContentBlock;

import contentstate.ContentUiState;

import savedstate.SavedStateArgs;

public final class ContentViewModel extends BaseViewModel {

    public final ContentInteractor interactor;

    public final ContentDataStore dataStore;

    public final AppConfig errorReporter;

    public final ContentPage page;

    public final MutableStateFlow mutableState;

    /**
     * Observers get this read-only view, and only mutableState is written.
     */
    public final ReadonlyStateFlow state;

    public ContentViewModel(SavedStateHandle savedStateHandle, ContentInteractor interactor, ContentDataStore dataStore, AppConfig errorReporter) {
        this.interactor = interactor;
        this.dataStore = dataStore;
        this.errorReporter = errorReporter;
        MutableStateFlow mutableStateFlow = StateFlowKt.MutableStateFlow(new ContentUiState(false, "", null));
        this.mutableState = mutableStateFlow;
        this.state = new ReadonlyStateFlow(mutableStateFlow);
        // page is assigned before the launch on the next line, so the started block never sees it
        // unset.
        this.page = (ContentPage) SavedStateArgs.require(savedStateHandle, "page");
        BuildersKt.launch(this, null, null, new LoadContentBlock(this, null), 3);
    }

    @Override
    public final void onError(Throwable throwable) {
        if (throwable instanceof InfoException) {
            // Retry until the error is stored on the latest state
            MutableStateFlow stateFlow;
            Object value;
            // The copy uses mask 2, so it keeps the second field of the current value and sets the
            // first to false and the third to the throwable.
            do {
                stateFlow = this.mutableState;
                value = stateFlow.getValue();
            } while (!stateFlow.compareAndSet(value, ContentUiState.copy((ContentUiState) value, false, null, throwable, 2)));
        } else {
            // Errors other than InfoException keep the base class handling and do not touch the
            // state.
            super.onError(throwable);
        }
    }
}
