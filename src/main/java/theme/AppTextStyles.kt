package theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Text styles of the automod comment editor.
 */
object AppTextStyles {
    val button = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
    )
}
