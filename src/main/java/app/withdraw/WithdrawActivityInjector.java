/*
 * Assigns dependencies to a WithdrawActivityView by direct field writes: injectListener sets
 * presenter, and injectAdapter sets messageController, each independent of the other.
 */
package app.withdraw;

import app.snackbar.SnackbarShower;
import is.mdk.app.f_balance.withdraw.WithdrawActivityView;

@SuppressWarnings("unused")
public final class WithdrawActivityInjector
{
    public static void injectListener(WithdrawActivityView target, WithdrawPresenter listener)
    {
        target.presenter = listener;
    }

    public static void injectAdapter(WithdrawActivityView target, SnackbarShower adapter)
    {
        target.messageController = adapter;
    }
}
