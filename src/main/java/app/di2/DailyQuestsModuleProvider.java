/*
 * Returns DailyQuestsScreen.Module's model as app.nav.DailyQuestsScreen, fully qualified because
 * DailyQuestsScreen here names the module's enclosing screen.
 */
package app.di2;

import static app.di.support.Preconditions.checkProvidesNotNull;


public final class DailyQuestsModuleProvider {
  public static app.nav.DailyQuestsScreen provide(DailyQuestsScreen.Module module) {
    return checkProvidesNotNull(module.getModel());
  }
}
