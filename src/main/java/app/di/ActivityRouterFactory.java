/*
 * Static provider that asks ScreenModule.asScreenScope for a scope.Companion built on the given
 * persistent scope, and throws NullPointerException if the module returns null.
 */
package app.di;

import dagger.internal.Preconditions;

/**
 * Binding of ScreenModule.asScreenScope: scope.Companion.
 */
public final class ActivityRouterFactory {
    private ActivityRouterFactory() {
    }

    public static scope.Companion provide(ScreenModule module, scope.Companion persistentScope) {
        return Preconditions.checkNotNullFromProvides(module.asScreenScope(persistentScope));
    }
}
