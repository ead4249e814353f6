/*
 * Keeps a posts interactor and an app config for later use and adds no behaviour; only the
 * interactor is rejected when null, while the config is stored as given.
 */
package main.community.app.posts.newpost.articlepost;

import intrinsics.ArgChecks;

import interactors.PostsInteractor;

import base.BaseViewModel;

import config.AppConfig;

public final class ArticlePostViewModel extends BaseViewModel {
    public final AppConfig appConfig;
    public final PostsInteractor postsInteractor;
    public ArticlePostViewModel(PostsInteractor postsInteractor, AppConfig appConfig) {
        ArgChecks.checkNotNullParameter("postsInteractor", postsInteractor);
        this.postsInteractor = postsInteractor;
        this.appConfig = appConfig;
    }
}
