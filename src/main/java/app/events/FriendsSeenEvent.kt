package app.events

/**
 * The user has looked at the friends screen, so its "new" marks can be cleared.
 */
class FriendsSeenEvent
