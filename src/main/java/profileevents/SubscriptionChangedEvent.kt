package profileevents

/**
 * The self user's subscription to the user [userId] (or to that user's posts) changed.
 */
class SubscriptionChangedEvent(userId: Long) : user.model.UserIdentifier(userId)
