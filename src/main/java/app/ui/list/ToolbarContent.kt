package app.ui.list

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import design.R
import menu.ToolbarData
import pi.TextStyles
import pi.colorOf

/**
 * Top bar of a list screen: the navigation icon runs the toolbar's action, the title follows it.
 */
@Composable
internal fun ToolbarContent(toolbarData: ToolbarData) {
    TopAppBar(
        title = {
            Text(
                text = stringResource(toolbarData.titleRes),
                color = colorOf(R.color.text_primary),
                style = TextStyles.headlineStyle
            )
        },
        navigationIcon = {
            IconButton(onClick = toolbarData.onClick) {
                Icon(painter = painterResource(toolbarData.imageRes), contentDescription = null)
            }
        },
        backgroundColor = colorOf(R.color.screen_background)
    )
}
