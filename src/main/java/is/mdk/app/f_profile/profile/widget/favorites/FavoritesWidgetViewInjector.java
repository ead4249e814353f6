/*
 * Static helper that sets a FavoritesWidgetView's presenter field from outside the class, given
 * the instance and its presenter.
 */
package is.mdk.app.f_profile.profile.widget.favorites;

/**
 * Injects the profile's favorites widget's members.
 */
public final class FavoritesWidgetViewInjector {
    private FavoritesWidgetViewInjector() {
    }

    public static void injectPresenter(FavoritesWidgetView instance, FavoritesPresenter presenter) {
        instance.presenter = presenter;
    }
}
