/*
 * Supplies the BoardRoute from SupportBoardModule.getIntentArgs, passed through
 * Preconditions.checkProvidesNotNull before it is returned.
 */
package app.di4;

import app.di.support.Preconditions;
import board.BoardRoute;
import my.DependencyProvider;

public final class BoardRouteProvider implements DependencyProvider<BoardRoute> {
  public static BoardRoute provide(SupportBoardRouter.SupportBoardModule module) {
    return Preconditions.checkProvidesNotNull(module.getIntentArgs());
  }
}
