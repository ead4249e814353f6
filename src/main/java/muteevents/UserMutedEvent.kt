package muteevents

/**
 * A user was muted ([isMuted] true) or unmuted. A subscriber that reacts to the event sets
 * [isHandled], so later subscribers can skip it.
 */
class UserMutedEvent(
    var isHandled: Boolean = false,
    val isMuted: Boolean
)
