/*
 * Sets the presenter and the message shower of the board chooser's activity view by writing its
 * fields, so both must run before the view uses them.
 */
package app.addboard;

import app.snackbar.SnackbarShower;
import is.mdk.app.f_new_post.board.AddBoardActivityView;

/**
 * Injects the board chooser's presenter and message shower.
 */
public final class AddBoardInjector {
    private AddBoardInjector() {
    }

    public static void injectPresenter(AddBoardActivityView instance, AddBoardPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectSnackbarShower(AddBoardActivityView instance, SnackbarShower messageController) {
        instance.messageController = messageController;
    }
}
