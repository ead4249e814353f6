/*
 * Sets the view's presenter field to the given presenter, with no null check.
 */
package app.buycoins;

import is.mdk.app.f_balance.buy_coins.BuyTelbeRoActivityView;

public final class BuyTelbeRoActivityInjector {
  public static void setCoinsPresenter(BuyTelbeRoActivityView instance,
      BuyTelbeRoPresenter target) {
    instance.presenter = target;
  }
}
