/*
 * Creates a color filter that tints with the given color, picking the filter class by API level.
 * Both paths map the filter type through BlendModeMapper and return null when the mapper yields no
 * mode, so callers must handle a null filter.
 */
package graphics;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Build;

public class ColorFilters {

  public static ColorFilter createColorFilter(int color, ColorFilterType colorFilterType) {
    // BlendMode and BlendModeColorFilter exist only from API 29, so older devices get the
    // PorterDuff equivalent.
    return Build.VERSION.SDK_INT >= 29
        ? createBlendModeColorFilter(color, colorFilterType)
        : createPorterDuffColorFilter(color, colorFilterType);
  }

  private static ColorFilter createBlendModeColorFilter(int color,
      ColorFilterType colorFilterType) {
    BlendMode mode = BlendModeMapper.toBlendMode(colorFilterType);
    return mode != null ? new BlendModeColorFilter(color, mode) : null;
  }

  private static ColorFilter createPorterDuffColorFilter(int color,
      ColorFilterType colorFilterType) {
    PorterDuff.Mode mode = BlendModeMapper.toPorterDuffMode(colorFilterType);
    return mode != null ? new PorterDuffColorFilter(color, mode) : null;
  }
}
