package app.deletepost;

/**
 * Injects the delete confirmation dialog's presenter.
 */
public final class DeletePostDialogInjector {
    private DeletePostDialogInjector() {
    }

    public static void inject(DeletePostDialogFragment instance, DeletePostPresenter presenter) {
        instance.presenter = presenter;
    }
}
