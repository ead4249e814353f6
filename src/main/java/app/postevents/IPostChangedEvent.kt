package app.postevents

/**
 * An event on PostFeedPresenter's post-change stream. A subscriber that reacts to an event sets
 * [isHandled], so later subscribers can skip it.
 */
interface IPostChangedEvent {
    var isHandled: Boolean
}
