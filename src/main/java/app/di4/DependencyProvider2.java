package app.di4;

import cydara.CydaRaRoute;

/**
 * Supplies the CydaRaRoute built by the screen builder.
 */
public final class DependencyProvider2 {
    public static CydaRaRoute provide(final CydaRaScreenController.CydaRaScreenBuilder builder) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(builder.getScreenArgs());
    }
}
