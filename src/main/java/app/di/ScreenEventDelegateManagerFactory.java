/*
 * Static provider that gets the ScreenEventDelegateManager for a scope.Companion through
 * ScreenModule.provideScreenEventDelegateManager and rejects a null result; every caller passes
 * the scope returned by ActivityRouterFactory.
 */
package app.di;

import dagger.internal.Preconditions;
import ru.surfstudio.android.core.ui.event.ScreenEventDelegateManager;

/**
 * Binding of ScreenModule.provideScreenEventDelegateManager: ScreenEventDelegateManager.
 */
public final class ScreenEventDelegateManagerFactory {
    private ScreenEventDelegateManagerFactory() {
    }

    public static ScreenEventDelegateManager provide(ScreenModule module, scope.Companion persistentScope) {
        return Preconditions.checkNotNullFromProvides(module.provideScreenEventDelegateManager(persistentScope));
    }
}
