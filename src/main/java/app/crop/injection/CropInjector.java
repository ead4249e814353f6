/*
 * Fills two fields of an image crop view from outside, its presenter and its message controller,
 * with one static setter each that can be called in either order.
 */
package app.crop.injection;

import is.mdk.app.f_profile.edit_profile.image_crop.ImageCropActivityView;
import app.snackbar.SnackbarShower;

public final class CropInjector {
    public static void injectCropPresenter(ImageCropActivityView imageCropActivityView, ImageCropPresenter imageCropPresenter) {
        imageCropActivityView.presenter = imageCropPresenter;
    }

    public static void injectCropCallback(ImageCropActivityView imageCropActivityView, SnackbarShower snackbarShower) {
        imageCropActivityView.messageController = snackbarShower;
    }
}
