/*
 * Holds the navigator and app config for the board search screen; the saved state handle and the
 * navigator must be non-null, but the handle is only checked and never stored.
 */
package main.community.app.explore.search_boards;

import checks.ArgChecks;

import base.BaseViewModel;

import androidx.lifecycle.SavedStateHandle;

import config.AppConfig;

import navigation.FeatureNavigator;

public final class SearchBoardsViewModel extends BaseViewModel {
    public final FeatureNavigator featureNavigator;
    public final AppConfig resourceProvider;

    public SearchBoardsViewModel(SavedStateHandle savedStateHandle, AppConfig appConfig, FeatureNavigator featureNavigator) {
        ArgChecks.checkParameter("savedStateHandle", savedStateHandle);
        ArgChecks.checkParameter("featureNavigator", featureNavigator);
        this.resourceProvider = appConfig;
        this.featureNavigator = featureNavigator;
    }
}
