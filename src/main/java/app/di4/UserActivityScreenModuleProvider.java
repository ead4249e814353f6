package app.di4;

import app.nav.UserActivityRoute;

/**
 * Hands the user activity component the route that its router built from the launching intent.
 */
public final class UserActivityScreenModuleProvider {
    private UserActivityScreenModuleProvider() {
    }

    public static UserActivityRoute provide(UserActivityRouter.UserActivityModule module) {
        return module.getIntentArgs();
    }
}
