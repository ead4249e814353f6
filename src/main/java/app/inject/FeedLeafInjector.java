/*
 * One static setter writes the presenter into the fragment's field, so that field cannot be
 * private.
 */
package app.inject;

/**
 * Injects the topics fragment's members.
 */
public final class FeedLeafInjector {
    private FeedLeafInjector() {
    }

    public static void injectPresenter(TopicsFragment instance, TopicsPresenter presenter) {
        instance.presenter = presenter;
    }
}
