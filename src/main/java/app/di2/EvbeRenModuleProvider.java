/*
 * Returns EvbeRenScreen.Module's OpenLoginEvent model; Dagger's checkNotNullFromProvides throws
 * NullPointerException when that model is null.
 */
package app.di2;

import app.nav.OpenLoginEvent;
import dagger.internal.Preconditions;

public final class EvbeRenModuleProvider {
  public static OpenLoginEvent provide(EvbeRenScreen.Module module) {
    return Preconditions.checkNotNullFromProvides(module.getModel());
  }
}
