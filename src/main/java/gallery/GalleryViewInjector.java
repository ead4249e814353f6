/*
 * Writes a given presenter into the gallery view's field; the private constructor keeps the class
 * from being instantiated.
 */
package gallery;

import is.mdk.app.f_gallery.gallery.GalleryActivityView;

/**
 * Injects the gallery screen's members.
 */
public final class GalleryViewInjector {
    private GalleryViewInjector() {
    }

    public static void injectPresenter(GalleryActivityView instance, GalleryPresenter presenter) {
        instance.presenter = presenter;
    }
}
