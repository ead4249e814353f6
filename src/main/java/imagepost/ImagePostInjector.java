/*
 * Writes a presenter and a snackbar shower into the image post activity's fields. The two setters
 * are independent and can run in either order, and the private constructor blocks instances.
 */
package imagepost;

import app.imagepost.presenter.ImagePostPresenter;
import app.snackbar.SnackbarShower;
import is.mdk.app.f_new_post.new_post.imagepost.ImagePostActivity;

/**
 * Injects the image post screen's presenter and message shower.
 */
public final class ImagePostInjector {
    private ImagePostInjector() {
    }

    public static void injectPresenter(ImagePostActivity instance, ImagePostPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectSnackbarShower(ImagePostActivity instance, SnackbarShower messageController) {
        instance.messageController = messageController;
    }
}
