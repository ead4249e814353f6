package app.feed2

/**
 * Bus event: the shown content is out of date and is loaded again.
 */
class ReloadEvent
