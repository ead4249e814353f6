package app.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Text styles of the app's Compose banners: a title line and the body text under it.
 */
object AppTypography {
    val title = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium)
    val body = TextStyle(fontSize = 13.sp, fontWeight = FontWeight.Normal)
}
