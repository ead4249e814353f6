/*
 * Holds shared text styles as fixed TextStyle values that differ only in font size, weight and,
 * for headlineStyle, line height. Composables such as BottomButtons read them directly.
 */
package pi

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

object TextStyles {
  val largeStyle = TextStyle(
    fontSize = 14.sp,
    fontWeight = FontWeight.Medium,
  )

  val smallStyle = TextStyle(
    fontSize = 12.sp,
    fontWeight = FontWeight.Normal,
  )

  val mediumStyle = TextStyle(
    fontSize = 13.sp,
    fontWeight = FontWeight.Normal,
  )
  /**
   * The 48 sp line height is three times the 16 sp font size, which gives a headline line extra
   * vertical space around its glyphs.
   */
  val headlineStyle = TextStyle(
    fontSize = 16.sp,
    fontWeight = FontWeight.Normal,
    lineHeight = 48.sp,
  )

  /** Title of a row of a Compose item list. */
  val listItem = TextStyle(
    fontSize = 16.sp,
    fontWeight = FontWeight.Normal,
  )

  /** Label of a button. */
  val button = TextStyle(
    fontSize = 14.sp,
    fontWeight = FontWeight.Medium,
  )

  val title = TextStyle(
    fontSize = 16.sp,
    fontWeight = FontWeight.Medium,
  )

  val body = TextStyle(
    fontSize = 14.sp,
    fontWeight = FontWeight.Normal,
  )

  val caption = TextStyle(
    fontSize = 12.sp,
    fontWeight = FontWeight.Normal,
  )
}
