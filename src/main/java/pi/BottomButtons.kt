/*
 * Shows a full-width vertical list of tappable rows on the sheet background color, with one row
 * per menu item. Each row has an optional icon tinted in the accent color and a one-line title.
 * Tapping a row passes that row's item to the optional callback. The row whose position equals
 * selectedIndex draws its title in the accent color. Colors come from colorOf, and the title style
 * comes from TextStyles.headlineStyle.
 */
package pi

import `is`.mdk.app.base_ui.dialog.bottom.BottomMenuItem
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import format.ColorRes

/**
 * selectedIndex defaults to Int.MIN_VALUE, which no row position can equal, so by default no row
 * is highlighted. If onClick is null, rows still react to taps but do nothing.
 */
@Composable
fun BottomButtons(
  buttons: List<BottomMenuItem>, onClick: ((BottomMenuItem) -> Unit)? = null,
  selectedIndex: Int = Int.MIN_VALUE,
  modifier: Modifier = Modifier
) {
  MaterialTheme {
    LazyColumn(modifier = modifier.fillMaxWidth().background(colorOf(ColorRes.sheetBackground))) {
      // Rows are created by position, so selectedIndex is an index into buttons. For example, 2
      // highlights the third item.
      items(buttons.size) { index ->
        val button = buttons[index]
        Row(
          modifier = Modifier
            .clickable {
              onClick?.invoke(button)
            }
            .fillMaxWidth()
            .height(60.dp).padding(horizontal = 18.dp),
          verticalAlignment = Alignment.CenterVertically
        ) {
          button.icon?.let {
            Icon(painterResource(it), null, tint = colorOf(ColorRes.accent))
          }
          Text(
            text = stringResource(button.title),
            modifier = Modifier
              .wrapContentWidth()
              .padding(start = if (button.icon != null) 24.dp else 0.dp),
            color = if (index == selectedIndex)
              colorOf(ColorRes.accent) else colorOf(ColorRes.textPrimary),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = TextStyles.headlineStyle
          )
        }
      }
    }
  }
}
