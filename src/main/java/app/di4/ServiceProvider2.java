package app.di4;

import app.profile3.ProfileArgs;

/**
 * Supplies the screen args held by the builder.
 */
public final class ServiceProvider2 implements providers.DependencyProvider {
    public static ProfileArgs provide(final SsScreenController.SsScreenBuilder builder) {
        return lf.b_2.d(builder.getScreenArgs());
    }
}
