/*
 * Supplies a UiNotifier made by AppModule.provideAuthInteractor from four collaborators, passed
 * straight through in the same order: auth interactor, schedulers, token storage and session
 * manager.
 */
package app.core;

import app.auth2.AuthInteractor;
import app.di.support.Preconditions;
import app.feedback2.UiNotifier;
import app.session.SessionManager;
import my.DependencyProvider;
import ru.surfstudio.android.rx.extension.scheduler.SchedulersProvider;
import token.TokenStorage;

public final class ProvideEventBusFactory implements DependencyProvider {
    public static UiNotifier provideEventBus(AppModule instance, AuthInteractor authInteractor,
            SchedulersProvider schedulersProvider, TokenStorage tokenStorage, SessionManager sessionManager) {
        // A null from the module throws NullPointerException here, so callers never receive null.
        return Preconditions.checkProvidesNotNull(instance.provideAuthInteractor(
                authInteractor,
                schedulersProvider,
                tokenStorage,
                sessionManager));
    }
}
