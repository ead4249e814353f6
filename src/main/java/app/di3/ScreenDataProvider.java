package app.di3;

import app.wallet.TransactionDetailsRoute;

/**
 * The transaction details route is taken from the shop module's arguments.
 */
public final class ScreenDataProvider implements my.a_2 {
  public static TransactionDetailsRoute provideScreenData(ShopScreen.ShopModule instance) {
    return lf.b_2.d(instance.getArgs());
  }
}
