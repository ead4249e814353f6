/*
 * Assigns a given presenter to a comments fragment's presenter field; the class holds only this
 * static helper.
 */
package comments2;

/**
 * Injects the comments fragment's members.
 */
public final class CommentsInjector {
    private CommentsInjector() {
    }

    public static void injectPresenter(CommentsFragment instance, CommentsPresenter presenter) {
        instance.presenter = presenter;
    }
}
