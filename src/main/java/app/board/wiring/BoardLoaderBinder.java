package app.board.wiring;

import app.snackbar.SnackbarShower;

/**
 * Sets the board page's presenter and the shower of its messages.
 */
public final class BoardLoaderBinder {
    private BoardLoaderBinder() {
    }

    public static void setController(BoardFragment instance, BoardPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void setLoader(BoardFragment instance, SnackbarShower messageController) {
        instance.messageController = messageController;
    }
}
