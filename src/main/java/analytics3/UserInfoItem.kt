/*
 * List item with its own lazily built NotificationItem. Its route comes from MainRoute.fromLink
 * applied to the notification's previewUrl, and an empty string is passed when the notification or
 * the URL is missing.
 */
package analytics3

import listitem.BaseListItem
import app.navigation4.MainRoute
import routing.IntentFactory
import app.notification5.NotificationItem

class UserInfoItem : BaseListItem() {

    private val userContext: NotificationItem by lazy { NotificationItem() }

    override fun notificationItem(): NotificationItem = userContext

    override fun createRoute(): IntentFactory = MainRoute.fromLink(notificationItem().notification()?.previewUrl.orEmpty())
}
