/*
 * Exposes placeholder, error and empty drawable resource ids from R.drawable as constants.
 */
package resources3;

public final class ResDrawable {

  public static final int placeholderIcon;

  public static final int errorIcon;

  public static final int emptyIcon;

  static {
    placeholderIcon = R.drawable.placeholder_icon;
    errorIcon = R.drawable.error_icon;
    emptyIcon = R.drawable.empty_icon;
  }
}
