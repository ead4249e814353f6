/*
 * Sets the presenter field of a BoardActivityView from outside; the class cannot be instantiated,
 * so only its static setter is used.
 */
package app.board.wiring;

import is.mdk.f_community.community.BoardActivityView;

/**
 * Sets the board host screen's presenter.
 */
public final class BoardViewBinder {
    private BoardViewBinder() {
    }

    public static void setPresenter(BoardActivityView instance, BoardActivityPresenter presenter) {
        instance.presenter = presenter;
    }
}
