package app.di2;

import static app.di.support.Preconditions.checkProvidesNotNull;

import provider.DependencyProvider;
import nav.OpenDailyQuestsCommand;

/**
 * Exposes the module's model as a binding; a null model is rejected.
 */
public final class DailyQuestsModuleProvider implements DependencyProvider<OpenDailyQuestsCommand> {
  public static OpenDailyQuestsCommand provide(DailyQuestsScreen.Module module) {
    return checkProvidesNotNull(module.getModel());
  }
}
