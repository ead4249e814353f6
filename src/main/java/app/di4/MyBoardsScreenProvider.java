/*
 * Supplies the MyBoardsScreen from MyBoardsModule.getArgs, passed through
 * Preconditions.checkProvidesNotNull before it is returned.
 */
package app.di4;

import app.boards.MyBoardsScreen;
import app.di.support.Preconditions;
import my.DependencyProvider;

public final class MyBoardsScreenProvider implements DependencyProvider<MyBoardsScreen> {
  public static MyBoardsScreen provide(MyBoardsRouter.MyBoardsModule module) {
    return Preconditions.checkProvidesNotNull(module.getArgs());
  }
}
