/*
 * Sets the board support activity's presenter by writing its field, which must happen before the
 * activity uses it.
 */
package app.board;

import board.BoardPresenter;
import is.mdk.app.f_balance.send.SupportBoardActivity;

/**
 * Sets the board support screen's presenter.
 */
public final class SupportBoardInjector {
    private SupportBoardInjector() {
    }

    public static void injectPresenter(SupportBoardActivity activity, BoardPresenter presenter) {
        activity.presenter = presenter;
    }
}
