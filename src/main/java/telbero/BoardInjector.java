package telbero;

/**
 * Injects the presenter into {@link BoardFragment}.
 */
public final class BoardInjector {

    public static void inject(final BoardFragment fragment, final BoardPresenter presenter) {
        fragment.presenter = presenter;
    }
}
