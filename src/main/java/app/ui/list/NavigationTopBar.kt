package app.ui.list

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import design.R
import mx.NavigationAction
import pi.colorOf

/**
 * Top bar with no title: only the navigation icon, which runs the action's click.
 */
@Composable
fun NavigationTopBar(action: NavigationAction) {
    TopAppBar(
        title = { Text("") },
        navigationIcon = {
            IconButton(onClick = action.onClick) {
                Icon(painter = painterResource(action.icon), contentDescription = stringResource(action.description))
            }
        },
        backgroundColor = colorOf(R.color.screen_background)
    )
}
