/*
 * Holds the current input mode in Compose state, so composables reading inputMode recompose when
 * setInputMode changes it.
 */
package app.input

import androidx.compose.runtime.mutableStateOf

class InputModeHolder(initialMode: InputMode, private val inputModeState: (InputMode) -> Boolean) :
    InputModeProvider {
    private val currentMode = mutableStateOf(initialMode)
    public override val inputMode: InputMode get() = currentMode.value

    fun setInputMode(mode: InputMode) {
        currentMode.value = mode
    }
}
