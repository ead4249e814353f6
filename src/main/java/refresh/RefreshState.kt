package refresh

/**
 * State of a screen's pull-to-refresh spinner: hidden, or shown while a refresh runs.
 */
enum class RefreshState {
    HIDE,
    REFRESHING
}
