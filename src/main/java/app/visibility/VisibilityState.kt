package app.visibility

/**
 * Whether a part of a screen is shown; app/pagination2's VisibilityHolder starts hidden and hides again on each new model.
 */
enum class VisibilityState {
    HIDE
}
