/*
 * Has the same shape as the base interactor factory but is bound to PresenterComponent. It gets an
 * ActivityNavigator from interactor, forwarding a provider.ActivityProvider, the
 * ScreenEventDelegateManager and a routing.Navigator.
 */
package app.di.presenter;

import app.di.support.Preconditions;
import my.DependencyProvider;
import navigation.ActivityNavigator;
import provider.ActivityProvider;
import routing.Navigator;
import ru.surfstudio.android.core.ui.event.ScreenEventDelegateManager;

public final class ProvideInteractorFactory implements DependencyProvider {
    public static ActivityNavigator provideInteractor(
            PresenterComponent instance, ActivityProvider activityProvider,
            ScreenEventDelegateManager screenEventDelegateManager, Navigator navigator) {
        // A null interactor becomes a NullPointerException here.
        return Preconditions.checkProvidesNotNull(
                instance.interactor(
                        activityProvider,
                        screenEventDelegateManager,
                        navigator));
    }
}
