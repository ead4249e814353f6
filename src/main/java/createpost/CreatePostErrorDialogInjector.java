package createpost;

import app.newpost.close.ClosePresenter;

/**
 * Sets the create-post error dialog's presenter: the editor screen's presenter.
 */
public final class CreatePostErrorDialogInjector {
    private CreatePostErrorDialogInjector() {
    }

    public static void injectPresenter(CreatePostErrorDialog instance, ClosePresenter presenter) {
        instance.presenter = presenter;
    }
}
