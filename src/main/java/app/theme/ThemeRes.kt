package app.theme

import `is`.mdk.app.R

/**
 * Themes of the app's dialogs.
 */
object ThemeRes {
    val bottomSheetDialog = R.style.BottomSheetDialogTheme
}
