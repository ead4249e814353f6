/*
 * Assigns the given MuteUserPresenter to a MuteUserConfirmDialogFragment's presenter field.
 */
package app.injection.activity;

public final class ActivityInjector {
    public static void injectPresenter(
            MuteUserConfirmDialogFragment muteUserConfirmDialogFragment,
            MuteUserPresenter muteUserPresenter
    ) {
        muteUserConfirmDialogFragment.presenter = muteUserPresenter;
    }
}
