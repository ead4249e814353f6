/*
 * Ids and feed source for the hide dialog, plus BaseState's load state.
 */
package app.hide.dialog

import `is`.mdk.app.base.app.analytics.source.FeedSource
import state.BaseState

class HideDialogState(
    val userId: Long,
    val postId: Long,
    val feedId: Long,
    val postSource: FeedSource,
) : BaseState()
