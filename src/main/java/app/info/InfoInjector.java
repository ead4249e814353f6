package app.info;

import is.mdk.app.f_profile.info.InfoActivityView;

/**
 * Sets the info screen's presenter, as the screen component injects it.
 */
public final class InfoInjector {
    private InfoInjector() {
    }

    public static void injectPresenter(InfoActivityView instance, InfoPresenter presenter) {
        instance.presenter = presenter;
    }
}
