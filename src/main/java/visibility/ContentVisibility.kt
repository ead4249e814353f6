package visibility

/**
 * Whether a screen's content is shown or hidden behind the refresh progress while it reloads.
 */
enum class ContentVisibility {
    SHOW,
    HIDE
}
