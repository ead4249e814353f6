package pi

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource

/**
 * The colour resource this id names, as the current configuration resolves it.
 */
@Composable fun Int.colorOf(): Color = colorResource(this)
