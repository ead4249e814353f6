package prideto;

import is.mdk.app.f_profile.faved.PrideToActivityView;

/**
 * Sets the faved-posts screen's presenter, as the screen component injects it.
 */
public final class PrideToViewInjector {
    private PrideToViewInjector() {
    }

    public static void inject(PrideToActivityView instance, PrideToPresenter presenter) {
        instance.presenter = presenter;
    }
}
