package app.feed2

/**
 * Bus event: something in the feed changed, so counters that depend on it are reloaded.
 */
class FeedEvent
