/*
 * Supplies the NotificationsRoute from BoardNotificationsModule.getArgs, passed through
 * Preconditions.checkProvidesNotNull before the result is returned to its caller.
 */
package app.di4;

import app.board.setter.NotificationsRoute;
import app.di.support.Preconditions;
import my.DependencyProvider;

public final class NotificationsRouteProvider implements DependencyProvider<NotificationsRoute> {
  public static NotificationsRoute provide(BoardNotificationsRouter.BoardNotificationsModule module) {
    return Preconditions.checkProvidesNotNull(module.getArgs());
  }
}
