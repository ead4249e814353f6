/*
 * Builds a list screen as a Compose scaffold whose top bar's navigation icon forwards to the
 * caller's callback and whose body holds two outlined text fields and a bottom button. The title
 * and query text live in local remembered state, so nothing typed leaves this screen. The only
 * input from outside that affects the body is the size of the passed list, which decides whether
 * the button is enabled and which label it shows.
 */
package app.boardedit

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.R
import mx.ListItem
import menu.ToolbarData as TopBarConfig
import theme.AppTextStyles
import theme.themeColor
import app.ui.list.ToolbarContent as TopBar
import java.util.Locale

/**
 * Entry point for the screen: passes the navigation callback into the top bar config and the list
 * through to the body unchanged.
 */
@Composable
fun ListScaffold(
    onNavigationIconClick: () -> Unit,
    listItems: List<ListItem>,
) {
    MaterialTheme {
        // The scaffold's background comes from the themed screen_background colour, so the body
        // composable sets no background of its own.
        Scaffold(
            topBar = {
                TopBar(TopBarConfig(R.drawable.ic_navigation, R.string.screen_title, onNavigationIconClick))
            },
            backgroundColor = themeColor(R.color.screen_background),
            content = { ListContent(listItems) },
        )
    }
}

/**
 * Holds its own input state, so callers only supply the list that drives the button.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
private fun ListContent(list: List<ListItem>) {
    // The button is only enabled while the list holds fewer than five items
    val expanded = list.size < 5
    val focusManager = LocalFocusManager.current
    val keyboard = LocalSoftwareKeyboardController.current
    val focusRequester = remember { FocusRequester() }
    // These values are held with remember, so they survive recomposition but are reset when this
    // composable leaves the composition.
    var title by remember { mutableStateOf("") }
    var query by remember { mutableStateOf("") }

    ConstraintLayout(modifier = Modifier.fillMaxSize()) {
        // Each reference ties one child to its constraints below; the query field is positioned
        // relative to the title's reference.
        val (titleRef, queryRef, buttonRef) = createRefs()

        // Every edit is cut to its first 20 characters, so pasting 25 characters keeps only the
        // first 20.
        OutlinedTextField(
            value = title,
            onValueChange = { value -> title = value.take(20) },
            modifier = Modifier
                .focusRequester(focusRequester)
                .constrainAs(titleRef) {
                    // With fillToConstraints the width stretches between the start and end links,
                    // so the field spans the parent minus the 16dp margin on each side.
                    width = Dimension.fillToConstraints
                    start.linkTo(parent.start, 16.dp)
                    top.linkTo(parent.top, 16.dp)
                    end.linkTo(parent.end, 16.dp)
                },
            label = { Text(stringResource(R.string.title_label)) },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Next),
            keyboardActions = KeyboardActions(onDone = { focusManager.moveFocus(FocusDirection.Down) }),
            colors = TextFieldDefaults.outlinedTextFieldColors(
                textColor = themeColor(R.color.text),
                backgroundColor = themeColor(R.color.field_background),
                cursorColor = themeColor(R.color.accent),
                focusedBorderColor = themeColor(R.color.accent),
                unfocusedBorderColor = themeColor(R.color.hint),
                focusedLabelColor = themeColor(R.color.accent),
                unfocusedLabelColor = themeColor(R.color.hint),
            ),
        )

        // Same colours and side margins as the title field, but edits are cut to 2000 characters
        // and the Done action hides the soft keyboard if a controller is available.
        OutlinedTextField(
            value = query,
            onValueChange = { value -> query = value.take(2000) },
            modifier = Modifier
                .focusRequester(focusRequester)
                .constrainAs(queryRef) {
                    width = Dimension.fillToConstraints
                    start.linkTo(parent.start, 16.dp)
                    // Placed 20dp below the title field's bottom edge, so it moves down if the
                    // title field grows.
                    top.linkTo(titleRef.bottom, 20.dp)
                    end.linkTo(parent.end, 16.dp)
                },
            label = { Text(stringResource(R.string.query_label)) },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { keyboard?.hide() }),
            colors = TextFieldDefaults.outlinedTextFieldColors(
                textColor = themeColor(R.color.text),
                backgroundColor = themeColor(R.color.field_background),
                cursorColor = themeColor(R.color.accent),
                focusedBorderColor = themeColor(R.color.accent),
                unfocusedBorderColor = themeColor(R.color.hint),
                focusedLabelColor = themeColor(R.color.accent),
                unfocusedLabelColor = themeColor(R.color.hint),
            ),
        )

        // With no width constraint and both sides linked to the parent, the button is centred
        // horizontally at its content width.
        Button(
            onClick = {},
            modifier = Modifier.constrainAs(buttonRef) {
                height = Dimension.value(40.dp)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                // Only the bottom is anchored, at 37dp above the parent's bottom, and the height
                // is fixed at 40dp.
                bottom.linkTo(parent.bottom, 37.dp)
            },
            enabled = expanded,
            colors = ButtonDefaults.buttonColors(
                backgroundColor = themeColor(R.color.button_background),
                contentColor = Color.White,
                disabledBackgroundColor = themeColor(R.color.button_disabled_background),
                disabledContentColor = themeColor(R.color.button_disabled_text),
            ),
            contentPadding = PaddingValues(start = 24.dp, end = 24.dp),
        ) {
            // The label is uppercased with Locale.ROOT so the result does not vary with the device
            // language's casing rules.
            Text(
                text = stringResource(
                    if (expanded) R.string.button_enabled_label else R.string.button_disabled_label
                ).uppercase(Locale.ROOT),
                color = Color.White,
                style = AppTextStyles.button,
            )
        }
    }
}
