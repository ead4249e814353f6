/*
 * Holds no state: the constructor only checks that the given SavedStateHandle is not null and
 * keeps nothing from it.
 */
package main.community.app.posts.simple_horizontal;

import checks.ArgChecks;

import base.BaseViewModel;

import androidx.lifecycle.SavedStateHandle;

import org.jetbrains.annotations.NotNull;

public final class SimpleHorizontalPostsViewModel extends BaseViewModel {

    public SimpleHorizontalPostsViewModel(@NotNull SavedStateHandle savedStateHandle) {
        super();

        ArgChecks.checkNotNull("savedStateHandle", savedStateHandle);
    }
}
