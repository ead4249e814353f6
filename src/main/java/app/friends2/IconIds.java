/*
 * Exposes the menu icon drawable resource id as a constant.
 */
package app.friends2;

public final class IconIds {
  public static final int menuIcon;

  static {
    menuIcon = R.drawable.menu_icon;
  }
}
