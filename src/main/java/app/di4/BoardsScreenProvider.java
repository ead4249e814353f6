/*
 * Supplies the BoardsScreen from FollowedBoardsModule.getArgs, passed through
 * Preconditions.checkProvidesNotNull before it is returned.
 */
package app.di4;

import app.boards.BoardsScreen;
import app.di.support.Preconditions;
import my.DependencyProvider;

public final class BoardsScreenProvider implements DependencyProvider<BoardsScreen> {
  public static BoardsScreen provide(FollowedBoardsRouter.FollowedBoardsModule module) {
    return Preconditions.checkProvidesNotNull(module.getArgs());
  }
}
