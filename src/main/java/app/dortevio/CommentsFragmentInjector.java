package app.dortevio;

/**
 * Injects the presenter into {@link CommentsFragment}.
 */
public final class CommentsFragmentInjector {

    public static void injectPresenter(final CommentsFragment fragment, final CommentsPresenter presenter) {
        fragment.presenter = presenter;
    }
}
