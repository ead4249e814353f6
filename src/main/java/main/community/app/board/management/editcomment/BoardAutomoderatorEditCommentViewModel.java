/*
 * Holds the app configuration for the automoderator comment edit screen and requires a non-null
 * saved state handle on creation.
 */
package main.community.app.board.management.editcomment;

import checks.ArgChecks;

import viewmodel.BaseViewModel;

import androidx.lifecycle.SavedStateHandle;

import config.AppConfig;

public final class BoardAutomoderatorEditCommentViewModel extends BaseViewModel {
    public final AppConfig preferences;

    public BoardAutomoderatorEditCommentViewModel(SavedStateHandle savedStateHandle,
                                                  AppConfig preferences) {
        ArgChecks.checkNotNullParam("savedStateHandle", savedStateHandle);
        this.preferences = preferences;
    }
}
