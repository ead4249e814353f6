package app.feed2

/**
 * Bus event: the user's profile was changed.
 */
class ProfileUpdatedEvent
