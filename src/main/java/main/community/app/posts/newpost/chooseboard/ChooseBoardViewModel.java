/*
 * Keeps only the app config; the saved-state handle is checked for null and then dropped, and the
 * config is stored without a check.
 */
package main.community.app.posts.newpost.chooseboard;

import intrinsics.ArgChecks;

import base.BaseViewModel;

import androidx.lifecycle.SavedStateHandle;

import config.AppConfig;

public final class ChooseBoardViewModel extends BaseViewModel {
    public final AppConfig appConfig;

    public ChooseBoardViewModel(SavedStateHandle savedStateHandle, AppConfig appConfig) {
        ArgChecks.checkNotNullParameter("savedStateHandle", savedStateHandle);
        this.appConfig = appConfig;
    }
}
