package app.view

enum class HighlightMode {
    INFINITE, // Keeps the highlight color as background
    SHORT, // Fades from the highlight color to the background over the given duration
    /**
     * NONE restores the plain background color.
     */
    NONE
}
