package close;

import app.newpost.close.CloseDialogFragment;
import app.newpost.close.ClosePresenter;

/**
 * Sets the close dialog's presenter: the editor screen's presenter.
 */
public final class CloseDialogInjector {
    private CloseDialogInjector() {
    }

    public static void injectPresenter(CloseDialogFragment instance, ClosePresenter presenter) {
        instance.presenter = presenter;
    }
}
