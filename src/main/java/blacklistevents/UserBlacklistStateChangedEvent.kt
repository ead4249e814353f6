package blacklistevents

/**
 * A user was put on ([isBlocked] true) or taken off the self user's blacklist. A subscriber that
 * reacts to the event sets [isHandled], so later subscribers can skip it.
 */
class UserBlacklistStateChangedEvent(
    val isBlocked: Boolean,
    var isHandled: Boolean = false
)
