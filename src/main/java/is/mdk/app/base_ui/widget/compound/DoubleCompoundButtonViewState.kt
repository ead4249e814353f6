package `is`.mdk.app.base_ui.widget.compound

/**
 * Label text plus separate activated flags for the left and right buttons of
 * DoubleCompoundTextButton.
 */
data class DoubleCompoundButtonViewState(
    val text: String,
    val leftButtonActivated: Boolean,
    val rightButtonActivated: Boolean
)
