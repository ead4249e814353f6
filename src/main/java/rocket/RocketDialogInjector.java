/*
 * Assigns the rocket dialog's presenter from outside the fragment.
 */
package rocket;

/**
 * Injects the rocket dialog's presenter.
 */
public final class RocketDialogInjector {
    private RocketDialogInjector() {
    }

    public static void inject(RocketDialogFragment instance, RocketDialogPresenter presenter) {
        // Must run before the fragment first uses presenter.
        instance.presenter = presenter;
    }
}
