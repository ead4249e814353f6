/*
 * Produces a SnackbarShower through PresenterComponent.viewState, passing the
 * provider.ActivityProvider and then the routing.Navigator. A null result throws
 * NullPointerException with the provides-method message.
 */
package app.di.presenter;

import app.di.support.Preconditions;
import app.snackbar.SnackbarShower;
import my.DependencyProvider;
import provider.ActivityProvider;
import routing.Navigator;

public final class ProvideViewStateFactory implements DependencyProvider {
    public static SnackbarShower provideViewState(
            PresenterComponent instance, ActivityProvider activityProvider, Navigator navigator) {
        return Preconditions.checkProvidesNotNull(
                instance.viewState(activityProvider, navigator));
    }
}
