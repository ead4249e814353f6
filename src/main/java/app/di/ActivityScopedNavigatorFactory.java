/*
 * Static provider that reads the screen's ScreenState through ScreenModule.provideScreenState for
 * the given scope.Companion; a null result from the module throws NullPointerException.
 */
package app.di;

import dagger.internal.Preconditions;
import ru.surfstudio.android.core.ui.state.ScreenState;

/**
 * Binding of ScreenModule.provideScreenState: ScreenState.
 */
public final class ActivityScopedNavigatorFactory {
    private ActivityScopedNavigatorFactory() {
    }

    public static ScreenState provide(ScreenModule module, scope.Companion persistentScope) {
        return Preconditions.checkNotNullFromProvides(module.provideScreenState(persistentScope));
    }
}
