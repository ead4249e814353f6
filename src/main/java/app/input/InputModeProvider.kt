package app.input

/**
 * Tells which input mode (touch or keyboard) the screen is in.
 */
interface InputModeProvider {
    val inputMode: InputMode
}
