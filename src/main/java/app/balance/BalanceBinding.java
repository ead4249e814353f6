/*
 * Injects a BalancePresenter by writing it straight into the view's public presenter field.
 */
package app.balance;

import is.mdk.app.f_balance.balance.BalanceActivityView;

public final class BalanceBinding {
    public static void bindPresenter(BalanceActivityView view, BalancePresenter presenter) {
        view.presenter = presenter;
    }
}
