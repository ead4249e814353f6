/*
 * Returns the ScreenEventDelegateManager from PresenterComponentBase.router, throwing
 * NullPointerException with the provides-method message if it is null.
 */
package app.di.presenter;

import app.di.support.Preconditions;
import my.DependencyProvider;
import ru.surfstudio.android.core.ui.event.ScreenEventDelegateManager;

public final class ProvideBaseRouterFactory implements DependencyProvider {
    public static ScreenEventDelegateManager provideRouter(PresenterComponentBase instance) {
        return Preconditions.checkProvidesNotNull(instance.router());
    }
}
