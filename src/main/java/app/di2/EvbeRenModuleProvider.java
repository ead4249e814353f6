package app.di2;

import static app.di.support.Preconditions.checkProvidesNotNull;

import provider.DependencyProvider;
import app.nav.OpenLoginEvent;

/**
 * Exposes the module's model as a binding; a null model is rejected.
 */
public final class EvbeRenModuleProvider implements DependencyProvider<OpenLoginEvent> {
  public static OpenLoginEvent provide(EvbeRenScreen.Module module) {
    return checkProvidesNotNull(module.getModel());
  }
}
