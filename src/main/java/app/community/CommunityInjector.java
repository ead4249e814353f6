package app.community;

/**
 * Injects the presenter into {@link CommunityFragment}.
 */
public final class CommunityInjector {

    public static void injectPresenter(final CommunityFragment fragment, final CommunityPresenter presenter) {
        fragment.presenter = presenter;
    }
}
