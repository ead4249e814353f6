/*
 * Exposes title and message string resource ids from R.string.
 */
package resources3;

public final class StringIds {
  public static final int titleRes;

  public static final int messageRes;

  static {
    titleRes = R.string.title_res;
    messageRes = R.string.message_res;
  }
}
