package app.di4;

import cydara.CydaRaRoute;

/**
 * Supplies the CydaRaRoute built by the screen builder.
 */
public final class DependencyProvider2 implements providers.DependencyProvider {
    public static CydaRaRoute provide(final EpScreenController.EpScreenBuilder builder) {
        return lf.b_2.d(builder.build());
    }
}
