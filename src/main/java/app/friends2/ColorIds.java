/*
 * Exposes two color resource ids from R.color as constants set once at class initialization.
 */
package app.friends2;

public final class ColorIds {
  public static final int primaryColor;

  public static final int accentColor;

  static {
    primaryColor = R.color.color_primary;
    accentColor = R.color.color_accent;
  }
}
