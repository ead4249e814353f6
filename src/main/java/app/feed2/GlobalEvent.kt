package app.feed2

/**
 * Bus event: the user's active events changed.
 */
class GlobalEvent
