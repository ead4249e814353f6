package fullscreen

/**
 * Events that a full-screen media page sends its host over the app's bus.
 */
sealed class FullscreenEvent {
    /** The shown media was tapped: the host shows or hides its controls. */
    object CydaRaRelease : FullscreenEvent()
}
