package resources;

import is.mdk.app.R;

/**
 * Option menus of the balance screens.
 */
public final class ResourceMenus {
    public static final int depositMenu = R.menu.deposit_menu;

    private ResourceMenus() {
    }
    public static final int buyCoinsMenu = R.menu.buy_coins_menu;
}
