package app.di4;

import app.badge.BadgeSource;

/**
 * Supplies a BadgeSource from the module's createServices(), checked not null.
 */
public final class WindowProvider {
  public static BadgeSource provide(PostRouter.PostBadgeSourceFactory instance) {
    return app.di.support.Preconditions.checkProvidesNotNull(instance.createServices());
  }
}
