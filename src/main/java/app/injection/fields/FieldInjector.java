/*
 * Assigns a search start fragment's message controller and presenter through two independent
 * static setters, which can run in either order and overwrite any earlier value.
 */
package app.injection.fields;

import app.snackbar.SnackbarShower;

public final class FieldInjector {
    public static void injectFirstDependency(SearchStartFragment searchStartFragment, SnackbarShower snackbarShower) {
        searchStartFragment.messageController = snackbarShower;
    }

    public static void injectSecondDependency(SearchStartFragment searchStartFragment, ExplorePresenter explorePresenter) {
        searchStartFragment.presenter = explorePresenter;
    }
}
