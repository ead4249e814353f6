/*
 * Composites ARGB colors with source-over alpha blending and replaces a color's alpha byte.
 */
package graphics;

import android.graphics.Color;

public final class ColorUtils {

  private static final ThreadLocal<double[]> tempBuffer = new ThreadLocal<>();

  /**
   * Each layer lets through (255 - alpha)/255; e.g. fg 128 over bg 0 gives 255 - 255*127/255 =
   * 128, and anything over bg 255 gives 255.
   */
  private static int blendAlpha(int fgAlpha, int bgAlpha) {
    return 255 - (255 - bgAlpha) * (255 - fgAlpha) / 255;
  }

  public static int blendColors(int foregroundColor, int backgroundColor) {
    int backgroundAlpha = Color.alpha(backgroundColor);
    int foregroundAlpha = Color.alpha(foregroundColor);
    int ao = blendAlpha(foregroundAlpha, backgroundAlpha);

    return Color.argb(
        ao,
        blendChannel(Color.red(foregroundColor), foregroundAlpha,
            Color.red(backgroundColor), backgroundAlpha,
            ao),
        blendChannel(Color.green(foregroundColor), foregroundAlpha,
            Color.green(backgroundColor), backgroundAlpha,
            ao),
        blendChannel(Color.blue(foregroundColor), foregroundAlpha,
            Color.blue(backgroundColor), backgroundAlpha,
            ao));
  }

  private static int blendChannel(int foreground,
      int foregroundAlpha,
      int background,
      int backgroundAlpha,
      int outAlpha) {

    // outAlpha is zero only when both layers are fully transparent; returning early avoids
    // dividing by zero.
    if (outAlpha == 0) {
      return 0;
    }
    // Weights each channel by its alpha, scales the background by what the foreground lets
    // through, then divides by outAlpha; e.g. red 255 at alpha 255 gives (255*255*255 +
    // 0)/(255*255) = 255. Integer division rounds down.
    return (255 * foreground * foregroundAlpha
        + background * backgroundAlpha * (255 - foregroundAlpha)) / (255 * outAlpha);
  }

  public static int withAlpha(int color, int alpha) {
    if (alpha < 0 || alpha > 255) {
      throw new IllegalArgumentException("alpha must be between 0 and 255.");
    }
    // Clears the top byte and ORs in the new alpha; e.g. 0x80FF0000 with alpha 255 becomes
    // 0xFFFF0000.
    return color & 0x00ffffff | alpha << 24;
  }
}
