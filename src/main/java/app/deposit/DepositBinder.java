package app.deposit;

import app.snackbar.SnackbarShower;
import deposit.DepositPresenter;
import is.mdk.app.f_balance.deposit.DepositActivityView;

/**
 * Sets the deposit screen's injected fields: its presenter and the shower of its messages.
 */
public final class DepositBinder {
    private DepositBinder() {
    }

    public static void bindPresenter(DepositActivityView view, DepositPresenter presenter) {
        view.presenter = presenter;
    }

    public static void bindRouter(DepositActivityView view, SnackbarShower messageController) {
        view.messageController = messageController;
    }
}
