/*
 * Static setters, one per field, that write dependencies straight into a PostFragmentView's fields
 * with no checks. A null argument is stored as is, and each field stays unset until its setter
 * runs.
 */
package app.post.ui;

import app.feed.render.ScreenMetrics;
import app.snackbar.SnackbarShower;
import post.menu.PostActionMenuBuilder;

/**
 * Sets the post screen's injected fields.
 */
public final class PostFragmentInjector {
    private PostFragmentInjector() {
    }

    public static void injectPresenter(PostFragmentView instance, PostDetailPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectSnackbar(PostFragmentView instance, SnackbarShower messageController) {
        instance.messageController = messageController;
    }

    public static void injectPostActionMenuBuilder(PostFragmentView instance, PostActionMenuBuilder builder) {
        // The builder is stored in the field named menuViewStateMapper, not in a field named after
        // the builder.
        instance.menuViewStateMapper = builder;
    }

    public static void injectScreenMetrics(PostFragmentView instance, ScreenMetrics metrics) {
        // The metrics go into dimensionsResolver.
        instance.dimensionsResolver = metrics;
    }
}
