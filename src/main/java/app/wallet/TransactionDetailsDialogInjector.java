/*
 * One static call writes the given balance presenter into the dialog's field; nothing gets
 * instantiated.
 */
package app.wallet;

/**
 * Injects the transaction details dialog's presenter.
 */
public final class TransactionDetailsDialogInjector {
    private TransactionDetailsDialogInjector() {
    }

    public static void inject(TransactionDetailsDialog instance, BalancePresenter presenter) {
        instance.presenter = presenter;
    }
}
