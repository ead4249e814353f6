/*
 * Exposes three dimension resource ids from R.dimen as constants assigned in a static initializer.
 */
package resources3;

public final class DimenIds {

  public static final int iconSize;

  public static final int paddingSmall;

  public static final int paddingLarge;

  static {
    iconSize = R.dimen.icon_size;
    paddingSmall = R.dimen.padding_small;
    paddingLarge = R.dimen.padding_large;
  }
}
