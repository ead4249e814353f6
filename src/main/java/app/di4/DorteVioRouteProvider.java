/*
 * Supplies the app.dortevio BoardRoute from AutomodCommentsModule.getArgs, passed through
 * Preconditions.checkProvidesNotNull before it is returned.
 */
package app.di4;

import app.dortevio.BoardRoute;
import app.di.support.Preconditions;
import my.DependencyProvider;

public final class DorteVioRouteProvider implements DependencyProvider<BoardRoute> {
  public static BoardRoute provide(AutomodCommentsRouter.AutomodCommentsModule module) {
    return Preconditions.checkProvidesNotNull(module.getArgs());
  }
}
