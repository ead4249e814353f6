/*
 * Stores a posts interactor and an app config and does nothing else; a null interactor is
 * rejected, while the config is accepted without a check.
 */
package main.community.app.posts.newpost.textpost;

import intrinsics.ArgChecks;

import interactors.PostsInteractor;

import base.BaseViewModel;

import config.AppConfig;

public final class TextPostViewModel extends BaseViewModel {
    public final AppConfig appConfig;
    public final PostsInteractor postsInteractor;

    public TextPostViewModel(PostsInteractor postsInteractor, AppConfig appConfig) {
        ArgChecks.checkNotNullParameter("postsInteractor", postsInteractor);
        this.postsInteractor = postsInteractor;
        this.appConfig = appConfig;
    }
}
