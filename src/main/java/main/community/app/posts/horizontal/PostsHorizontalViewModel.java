/*
 * A view model with no state of its own; its constructor only rejects a null saved-state handle
 * and keeps nothing from it.
 */
package main.community.app.posts.horizontal;

import intrinsics.ArgChecks;

import base.BaseViewModel;

import androidx.lifecycle.SavedStateHandle;

public final class PostsHorizontalViewModel extends BaseViewModel {
    public PostsHorizontalViewModel(SavedStateHandle savedStateHandle) {
        ArgChecks.checkNotNullParameter("savedStateHandle", savedStateHandle);
    }
}
