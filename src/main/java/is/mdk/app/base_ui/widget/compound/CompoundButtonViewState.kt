package `is`.mdk.app.base_ui.widget.compound

/**
 * Label text and activated flag, applied together by CompoundTextButton.bindViewState.
 */
data class CompoundButtonViewState(
    val text: String,
    val isButtonActivated: Boolean
)
