package app.muting

import app.userevents.MutePerformedEvent

/**
 * Sent after a user was muted or unmuted from the hide dialog; [isFollowed] tells which one.
 */
class UserMutedEvent(val isFollowed: Boolean) : MutePerformedEvent()
