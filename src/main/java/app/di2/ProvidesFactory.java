/*
 * Returns the NavigationEvent built by ContentModule, passed through checkProvidesNotNull.
 */
package app.di2;

import static app.di.support.Preconditions.checkProvidesNotNull;

import app.nav.NavigationEvent;

public final class ProvidesFactory {
  public static NavigationEvent provide(ContentScreen.ContentModule module) {
    return checkProvidesNotNull(module.build());
  }
}
