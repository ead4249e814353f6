package clickevents

/**
 * Bus event: the user interacted with a video player's controls.
 */
sealed class PlayerClickEvent {
    object Clicked : PlayerClickEvent()
}
