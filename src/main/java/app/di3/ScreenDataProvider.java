/*
 * Returns ShopModule.provideRoute after Preconditions.checkNotNull, which throws
 * NullPointerException on a null route.
 */
package app.di3;

import app.wallet.TransactionDetailsRoute;

public final class ScreenDataProvider {
  public static TransactionDetailsRoute provideScreenData(ShopScreen.ShopModule instance) {
    return dagger.internal.Preconditions.checkNotNull(instance.provideRoute());
  }
}
