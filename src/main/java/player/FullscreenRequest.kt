package player

/**
 * A full-screen media page was zoomed in: its host hides the controls over it.
 */
class FullscreenRequest
