/*
 * Maps color resource ids to fixed Compose colors for light and dark appearance. Each call to
 * colorOf picks a table from the night-mode bits of the current context's configuration.
 */
package pi

import android.content.res.Configuration.UI_MODE_NIGHT_MASK
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import format.ColorRes

/**
 * Any id passed to colorOf must be a key here and in darkColors, or that lookup fails in the
 * matching mode.
 */
private val lightColors = mapOf<Int, Color>(
  ColorRes.background to Color(0xFFFFFFFF),
  ColorRes.sheetBackground to Color(0xFFFFFFFF),
  ColorRes.accent to Color(0xFF896EED),
  ColorRes.textPrimary to Color.Black,
  ColorRes.divider to Color(0xFFDADADA),
  ColorRes.textSecondary to Color(0xFF7F7780),
  ColorRes.accentLight to Color(0xFFB57FFF),
  ColorRes.surface to Color(0xFFF0F0F0),
  ColorRes.accentContainer to Color(0xFFC4B7F6),
  ColorRes.cardBackground to Color(0xFFFFFFFF),
  format.R.color.screen_background to Color(0xFFFFFFFF),
  format.R.color.icon_tint to Color(0xFF616161),
)
private val darkColors = mapOf<Int, Color>(
  ColorRes.background to Color(0xFF251F26),
  ColorRes.sheetBackground to Color(0xFF251F26),
  ColorRes.accent to Color(0xFFB57FFF),
  ColorRes.textPrimary to Color.White,
  ColorRes.divider to Color(0xFF3F3940),
  ColorRes.textSecondary to Color(0xFF7F7780),
  ColorRes.accentLight to Color(0xFFB57FFF),
  ColorRes.surface to Color(0xFF0F0C0F),
  ColorRes.accentContainer to Color(0xFF3C373D),
  ColorRes.cardBackground to Color(0xFF7F7780),
  format.R.color.screen_background to Color(0xFF251F26),
  format.R.color.icon_tint to Color(0xFFBDBDBD),
)

@Composable fun colorOf(id: Int): Color {
  // Masking uiMode keeps only the night-mode bits, so both the "no" and "undefined" night settings
  // choose the light table.
  val isDark = (LocalContext.current.resources.configuration.uiMode and UI_MODE_NIGHT_MASK) == UI_MODE_NIGHT_YES
  // An id missing from the chosen map gives null, and the cast to Color then throws instead of
  // returning a default color.
  return (if (isDark) darkColors else lightColors)[id] as Color
}
