/*
 * Base screen model adding feed settings, the selected tab, the two tip flags the presenter reads
 * and writes, and the tip's fixed resources.
 */
package app.mvp

import app.R
import app.feed.model.FeedQuery
import app.notification.tip2.NotificationTipUiBundle
import screenmodel.RefreshableScreenModel

abstract class ScreenState : RefreshableScreenModel() {

    abstract val feedSettings: FeedQuery.FeedSource

    abstract val selectedTab: Int

    var requested: Boolean = false
    var handled: Boolean = false

    private val schemaVersion = 1

    val isPending: Boolean get() = requested && !handled

    val filter = NotificationTipUiBundle(
        titleRes = R.string.notification_posts_tip_title,
        iconRes = R.drawable.img_notification_message,
        subtitleRes = R.string.notification_posts_tip_desc
    )
}
