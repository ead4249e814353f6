package app.di4;

import telbero.BoardScreen;

/**
 * Supplies BoardScreen from the module's getArgs(), passed through Preconditions.checkProvidesNotNull.
 */
public final class ViewProvider implements my.DependencyProvider<BoardScreen> {
  public static BoardScreen provide(TelbeRoRouter.TelbeRoModule instance) {
    return app.di.support.Preconditions.checkProvidesNotNull(instance.getArgs());
  }
}
