/*
 * Writes the presenter straight into the dialog view's field, which stays unset until
 * injectPresenter runs.
 */
package app.postdelete;

/**
 * Injects the remove-from-board dialog's presenter.
 */
public final class DeletePostMembersInjector {
    private DeletePostMembersInjector() {
    }

    public static void injectPresenter(DeletePostFromBoardView instance, DeletePostPresenter presenter) {
        instance.presenter = presenter;
    }
}
