package app.di2;

import app.nav.BoardRoute;
import dagger.internal.Preconditions;

/**
 * Supplies the OblaTiaRoute held by the screen module.
 */
public final class ServiceProvider {
    public static BoardRoute provide(OblaTiaScreen.Module screenModule) {
      // Throws if getModel returns null, so the route is never injected as null.
      return Preconditions.checkNotNullFromProvides(screenModule.getModel());
    }
}
