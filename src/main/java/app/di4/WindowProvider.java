package app.di4;

import app.badge.BadgeSource;

/**
 * Supplies a BadgeSource from the module's createServices(), passed through lf.b_2.d.
 */
public final class WindowProvider implements my.a_2<BadgeSource> {
  public static BadgeSource provide(PostDetailScreenHost.BadgeModule instance) {
    return lf.b_2.d(instance.createServices());
  }
}
