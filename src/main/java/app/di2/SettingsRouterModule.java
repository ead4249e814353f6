/*
 * Supplies a MediaPagerScreen from the gallery module's provideDependency(), called afresh on each
 * get() and passed through checkNotNull of the app.di.support Preconditions class before being
 * returned.
 */
package app.di2;

import app.nav.MediaPagerScreen;
import app.di.support.Preconditions;
import javax.inject.Provider;

public final class SettingsRouterModule implements Provider <MediaPagerScreen> {
    @Override
    public MediaPagerScreen get() {
        return provideSettingsRouter(galleryModule);
    }

    private final GalleryScreen.GalleryModule galleryModule;

    public SettingsRouterModule(GalleryScreen.GalleryModule galleryModule) {
        this.galleryModule = galleryModule;
    }

    public static MediaPagerScreen provideSettingsRouter(GalleryScreen.GalleryModule galleryModule) {
        return Preconditions.checkNotNull(galleryModule.provideDependency());
    }

}
