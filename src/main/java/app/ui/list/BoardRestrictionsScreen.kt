/*
 * Shows an editor for one numeric board restriction and reports a parsed value back to the caller.
 * BoardRestrictionsScreen composes nothing until both board and restriction are present. It then
 * builds a scaffold whose top bar comes from the board, places the editor in the body and overlays
 * a snackbar host. The editor keeps the user's draft in remembered text state and limits input by
 * restriction type. Save is enabled only while the draft's number differs from the stored value,
 * and an Int or Float goes to onSaveButtonClick. Errors go the other way: the caller raises
 * showError, a snackbar appears, and onSnackbarDismissed lets the caller lower the flag again.
 */
package app.ui.list

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.SnackbarResult
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.R
import kotlinx.coroutines.launch
import model.Board
import model.BoardRestriction
import pi.TextStyles
import theme.themeColor
import util.isWholeNumber
import util.limitDecimalInput

@Composable
fun BoardRestrictionsScreen(
    board: Board?,
    restriction: BoardRestriction?,
    onSaveButtonClick: (Number) -> Unit,
    showError: Boolean,
    onSnackbarDismissed: () -> Unit,
) {
    // With either argument null the whole screen is empty, so the snackbar state and the effect
    // below exist only while both are present.
    if (board != null && restriction != null) {
        val coroutineScope = rememberCoroutineScope()
        val snackbarHostState = remember { SnackbarHostState() }

        // showSnackbar suspends until the snackbar closes, so the result check runs only after the
        // snackbar is gone; it runs in the composition's coroutine scope, which is cancelled when
        // this screen leaves composition.
        val onShowSnackbar: (String) -> Unit = { message ->
            coroutineScope.launch {
                val result = snackbarHostState.showSnackbar(
                    message = message,
                    duration = SnackbarDuration.Short,
                )
                // No action label is passed, so a Short snackbar ends by timeout or swipe and
                // reports Dismissed, which returns control to the caller.
                if (result == SnackbarResult.Dismissed) {
                    onSnackbarDismissed()
                }
            }
        }

        // The effect launches one snackbar each time showError turns true, not on every
        // recomposition. The caller clears the flag through onSnackbarDismissed.
        if (showError) {
            // stringResource is composable and cannot be called inside the LaunchedEffect block,
            // so the message is resolved here and captured.
            val errorMessage = stringResource(R.string.restrictionUpdateFailed)
            LaunchedEffect(Unit) {
                onShowSnackbar(errorMessage)
            }
        }

        MaterialTheme {
            Scaffold(
                topBar = { ShowMessageContent(board) },
                backgroundColor = themeColor(R.color.screenBackground),
            ) {
                // The Box lets the SnackbarHost sit at the bottom on top of the editor instead of
                // taking its own row.
                Box(modifier = Modifier.fillMaxSize()) {
                    showRestrictionEditor(restriction = restriction, onSaveButtonClick = onSaveButtonClick)
                    SnackbarHost(
                        hostState = snackbarHostState,
                        modifier = Modifier.align(Alignment.BottomCenter),
                    )
                }
            }
        }
    }
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
private fun showRestrictionEditor(
    restriction: BoardRestriction,
    onSaveButtonClick: (Number) -> Unit,
) {
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusRequester = remember { FocusRequester() }
    // Type 2 restrictions accept decimal values, all others whole numbers.
    val isDecimal = (restriction.type == 2)
    // remember has no key, so the draft is created once per composition of the editor and survives
    // recompositions while the user types.
    var draftText by remember { mutableStateOf(restriction.value.toString()) }
    // Whole values are shown without a fraction part; only the untouched draft is reformatted, so
    // what the user types stays.
    if (draftText == restriction.value.toString()) draftText = (
        if (isDecimal) {
            // For example, a stored 5.0 of type 2 has toString "5.0"; if isWholeNumber reports it
            // whole, the draft becomes "5". On the next pass "5" no longer equals "5.0", so the
            // draft is not reformatted again.
            if (isWholeNumber(restriction.value)) restriction.value.toInt() else restriction.value.toFloat()
        } else {
            // Non-decimal types always drop the fraction, so a stored 12.0 shows as "12".
            restriction.value.toInt()
        }
        ).toString()

    ConstraintLayout(modifier = Modifier.fillMaxSize()) {
        val (cardRef, textFieldRef, descriptionRef, buttonRef) = createRefs()

        Card(
            modifier = Modifier.constrainAs(cardRef) {
                // fillToConstraints together with the 16dp margins makes the card span the width
                // less 32dp.
                width = Dimension.fillToConstraints
                height = Dimension.wrapContent
                start.linkTo(parent.start, 16.dp)
                top.linkTo(parent.top, 16.dp)
                end.linkTo(parent.end, 16.dp)
            },
            shape = RoundedCornerShape(4.dp),
        ) {
            ConstraintLayout {
                val (imageRef, textsRef) = createRefs()

                // The image spans the whole card behind the texts.
                Image(
                    painter = painterResource(restriction.imageRes),
                    contentDescription = null,
                    modifier = Modifier.constrainAs(imageRef) {
                        width = Dimension.fillToConstraints
                        // The image's bottom is tied to the texts' bottom, so its height follows
                        // the title and subtitle rather than any size of its own.
                        height = Dimension.fillToConstraints
                        start.linkTo(parent.start)
                        top.linkTo(parent.top)
                        end.linkTo(parent.end)
                        bottom.linkTo(textsRef.bottom)
                    },
                    contentScale = ContentScale.Crop,
                )

                Column(
                    modifier = Modifier.constrainAs(textsRef) {
                        width = Dimension.fillToConstraints
                        height = Dimension.wrapContent
                        start.linkTo(parent.start, 16.dp)
                        top.linkTo(parent.top, 14.dp)
                        end.linkTo(parent.end, 16.dp)
                        // Tying the column to the parent bottom makes the inner layout, and so the
                        // card, exactly as tall as the texts plus their margins.
                        bottom.linkTo(parent.bottom)
                    }
                ) {
                    Text(
                        text = stringResource(restriction.titleRes),
                        color = Color.White,
                        style = TextStyles.title.copy(lineHeight = 16.sp),
                    )
                    Text(
                        text = stringResource(restriction.subtitleRes),
                        modifier = Modifier.padding(top = 6.dp, bottom = 14.dp),
                        color = Color.White,
                        style = TextStyles.body.copy(lineHeight = 16.sp),
                    )
                }
            }
        }

        TextField(
            value = draftText,
            onValueChange = { value ->
                draftText = if (isDecimal) limitDecimalInput(value, 7, 2) else value.take(20)
            },
            modifier = Modifier
                .focusRequester(focusRequester)
                .constrainAs(textFieldRef) {
                    width = Dimension.fillToConstraints
                    start.linkTo(parent.start, 16.dp)
                    // The field sits 20dp below the card and uses the same 16dp side insets.
                    top.linkTo(cardRef.bottom, 20.dp)
                    end.linkTo(parent.end, 16.dp)
                },
            label = { Text(text = stringResource(restriction.labelRes)) },
            keyboardOptions = KeyboardOptions(
                keyboardType = if (isDecimal) KeyboardType.Decimal else KeyboardType.Number,
                imeAction = ImeAction.Done,
            ),
            keyboardActions = KeyboardActions(onDone = {
                focusManager.moveFocus(FocusDirection.Down)
                keyboardController?.hide()
            }),
            maxLines = 1,
            colors = TextFieldDefaults.textFieldColors(
                textColor = themeColor(R.color.textFieldText),
                backgroundColor = themeColor(R.color.textFieldBackground),
                cursorColor = themeColor(R.color.accent),
                focusedIndicatorColor = themeColor(R.color.accent),
                unfocusedIndicatorColor = themeColor(R.color.secondaryText),
                focusedLabelColor = themeColor(R.color.accent),
                unfocusedLabelColor = themeColor(R.color.secondaryText),
            ),
        )

        Text(
            text = stringResource(restriction.descriptionRes),
            modifier = Modifier.constrainAs(descriptionRef) {
                width = Dimension.fillToConstraints
                // The 32dp insets make the description narrower than the text field above it.
                start.linkTo(parent.start, 32.dp)
                top.linkTo(textFieldRef.bottom, 8.dp)
                end.linkTo(parent.end, 32.dp)
            },
            color = themeColor(R.color.secondaryText),
            style = TextStyles.caption,
        )

        Button(
            onClick = {
                val number: Number? = if (isDecimal) draftText.toFloatOrNull() else draftText.toIntOrNull()
                if (number != null) {
                    // The callback gets the parsed value only; the draft text itself is kept and
                    // not reset after saving.
                    onSaveButtonClick(number)
                }
                keyboardController?.hide()
            },
            modifier = Modifier.constrainAs(buttonRef) {
                // The button has a fixed 40dp height and no width constraint, so it wraps its
                // label and is centred between the parent edges.
                height = Dimension.value(40.dp)
                start.linkTo(parent.start)
                top.linkTo(descriptionRef.bottom, 40.dp)
                end.linkTo(parent.end)
            },
            enabled = isPendingChange(restriction = restriction, draftText = draftText),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = themeColor(R.color.buttonBackground),
                contentColor = Color.White,
                disabledBackgroundColor = themeColor(R.color.buttonDisabledBackground),
                disabledContentColor = themeColor(R.color.buttonDisabledText),
            ),
            contentPadding = PaddingValues(start = 24.dp, end = 24.dp),
        ) {
            Text(text = stringResource(R.string.save))
        }
    }
}

/**
 * The button is enabled only when the draft is non-empty and its number differs from that of
 * restriction.value.toString(). The numbers are compared rather than the strings, so "5" against
 * "5.0" is not a change.
 */
private fun isPendingChange(restriction: BoardRestriction, draftText: String): Boolean {
    // Both sides are parsed as Double, so a Float draft and a stored value compare by number:
    // stored 2.5 with draft "2.50" gives 2.5 == 2.5 and no change. An empty draft is excluded
    // first, so clearing the field disables Save.
    return draftText.isNotEmpty() && restriction.value.toString().toDoubleOrNull() != draftText.toDoubleOrNull()
}
