package app.postevents

/**
 * The feed layout was switched; [isSmallPreviews] is the new setting.
 */
class FeedLayoutTypeChangedEvent(val isSmallPreviews: Boolean)
