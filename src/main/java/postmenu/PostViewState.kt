/*
 * Shared post-menu state: it holds the signed-in user and the pending tag-chooser action, and
 * subclasses supply the analytics feed source.
 */
package postmenu

import state.BaseState as BaseViewState
import `is`.mdk.app.base.app.analytics.source.FeedSource
import `is`.mdk.app.domain.user.User

abstract class PostViewState : BaseViewState() {

    var user: User? = null
    var action: PostAction? = null

    /**
     * A missing user counts as not a moderator.
     */
    fun isModerator() = user?.isModerator ?: false

    abstract fun getAnalyticsSource(): FeedSource

    enum class PostAction {
        FOR_PUSH, REWARD_POST, PIN_POST, PIN_POST_WITH_PUSH, UNPIN_POST
    }
}
