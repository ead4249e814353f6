package app.feed2

/**
 * Bus event: the user asked to reload the feeds shown on screen.
 */
class RefreshFeedEvent
