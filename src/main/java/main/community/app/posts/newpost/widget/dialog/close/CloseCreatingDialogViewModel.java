/*
 * Holds no state; the constructor rejects a null saved-state handle and otherwise ignores it.
 */
package main.community.app.posts.newpost.widget.dialog.close;

import intrinsics.ArgChecks;

import base.BaseViewModel;

import androidx.lifecycle.SavedStateHandle;

public final class CloseCreatingDialogViewModel extends BaseViewModel {
    public CloseCreatingDialogViewModel(SavedStateHandle savedStateHandle) {
        ArgChecks.checkNotNullParameter("savedStateHandle", savedStateHandle);
    }
}
