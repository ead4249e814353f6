/*
 * Builds a SnackbarShower through PresenterComponentBase.viewState from two ActivityProvider
 * values, forwarding activityProvider first and then navigator. A null result fails with
 * NullPointerException.
 */
package app.di.presenter;

import app.di.support.Preconditions;
import app.snackbar.SnackbarShower;
import my.DependencyProvider;
import activity.ActivityProvider;

public final class ProvideBaseViewStateFactory implements DependencyProvider {
    public static SnackbarShower provideViewState(
            PresenterComponentBase instance, ActivityProvider activityProvider, ActivityProvider navigator) {
        return Preconditions.checkProvidesNotNull(
                instance.viewState(activityProvider, navigator));
    }
}
