package app.di4;

import telbero.BoardScreen;

/**
 * Supplies BoardScreen from the module's getArgs(), passed through lf.b_2.d.
 */
public final class ViewProvider implements my.a_2<BoardScreen> {
  public static BoardScreen provide(BoardScreenHost.BoardScreenModule instance) {
    return lf.b_2.d(instance.getArgs());
  }
}
