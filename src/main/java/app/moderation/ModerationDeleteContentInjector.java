/*
 * Assigns a ready presenter straight into the dialog's field, so that field cannot be private.
 */
package app.moderation;

/**
 * Injects the moderation dialog's presenter.
 */
public final class ModerationDeleteContentInjector {
    private ModerationDeleteContentInjector() {
    }

    public static void inject(ModerationDeleteContentDialog instance, ModerationDeleteContentPresenter presenter) {
        instance.presenter = presenter;
    }
}
