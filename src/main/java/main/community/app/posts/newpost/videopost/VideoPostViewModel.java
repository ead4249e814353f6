/*
 * Keeps a posts interactor and an app config with no further behaviour; only the interactor goes
 * through a null check, and the config is stored as given.
 */
package main.community.app.posts.newpost.videopost;

import intrinsics.ArgChecks;

import interactors.PostsInteractor;

import base.BaseViewModel;

import config.AppConfig;

public final class VideoPostViewModel extends BaseViewModel {
    public final AppConfig appConfig;
    public final PostsInteractor postsInteractor;

    public VideoPostViewModel(PostsInteractor postsInteractor, AppConfig appConfig) {
        ArgChecks.checkNotNullParameter("postsInteractor", postsInteractor);
        this.postsInteractor = postsInteractor;
        this.appConfig = appConfig;
    }
}
