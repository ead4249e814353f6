/*
 * Writes the given presenter into the tip dialog's field; the class offers only this static call.
 */
package app.notification.tip2;

/**
 * Injects the notification tip dialog's presenter.
 */
public final class NotificationTipDialogFragmentInjector {
    private NotificationTipDialogFragmentInjector() {
    }

    public static void inject(NotificationTipDialogFragment instance, NotificationTipPresenter presenter) {
        instance.presenter = presenter;
    }
}
