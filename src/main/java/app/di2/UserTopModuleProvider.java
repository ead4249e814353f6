/*
 * Returns UserTopScreen.Module's OpenUserEvent model through checkProvidesNotNull; the class keeps
 * no state.
 */
package app.di2;

import static app.di.support.Preconditions.checkProvidesNotNull;

import app.nav.OpenUserEvent;

public final class UserTopModuleProvider {
  public static OpenUserEvent provide(UserTopScreen.Module module) {
    return checkProvidesNotNull(module.getModel());
  }
}
