/*
 * Returns the ScreenEventDelegateManager from PresenterComponent.router, throwing
 * NullPointerException if it is null.
 */
package app.di.presenter;

import app.di.support.Preconditions;
import my.DependencyProvider;
import ru.surfstudio.android.core.ui.event.ScreenEventDelegateManager;

public final class ProvideRouterFactory implements DependencyProvider {
    public static ScreenEventDelegateManager provideRouter(PresenterComponent instance) {
        return Preconditions.checkProvidesNotNull(instance.router());
    }
}
