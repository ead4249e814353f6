/*
 * Static setters that fill the feed list view's presenter, snackbar shower and two item mappers by
 * assigning its fields directly; each call overwrites the field's previous value. The private
 * constructor keeps the class from being instantiated.
 */
package app.feed;

import app.feed.grid.GridItemsMapper;
import app.feed.render.PostItemsMapper;
import app.snackbar.SnackbarShower;

/**
 * Injects the feed list fragment's members.
 */
public final class PostsFragmentInjector {
    private PostsFragmentInjector() {
    }

    public static void injectFeedPresenter(PostsFragmentView instance, FeedPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectSnackbar(PostsFragmentView instance, SnackbarShower messageController) {
        instance.messageController = messageController;
    }

    public static void injectPostItemsMapper(PostsFragmentView instance, PostItemsMapper feedMapper) {
        instance.feedMapper = feedMapper;
    }

    public static void injectGridItemsMapper(PostsFragmentView instance, GridItemsMapper gridMapper) {
        instance.gridMapper = gridMapper;
    }
}
