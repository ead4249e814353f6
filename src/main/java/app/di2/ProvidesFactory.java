package app.di2;

import static app.di.support.Preconditions.checkProvidesNotNull;

import app.nav.NavigationEvent;
import inject.DependencyProvider;

/**
 * Static provide wraps the module method so a null return fails fast instead of reaching the
 * consumer.
 */
public final class ProvidesFactory implements DependencyProvider<NavigationEvent> {
  public static NavigationEvent provide(ContentScreen.ContentModule module) {
    return checkProvidesNotNull(module.provideNavigationEvent());
  }
}
