/*
 * Shows the notifications list for followed users. Each loaded batch becomes adapter items, which
 * go to a paginating adapter together with the pagination state. Taps on a user or a post, and the
 * pagination adapter's reload request, are all forwarded to presenter, so presenter must be
 * assigned before any of them fire. The presenter comes from the app's presenter factory, keyed by
 * this class and given the fragment arguments.
 */
package app.following.notifications

import androidx.core.os.bundleOf
import app.main.StringIds
import app.pagination.PaginationAdapter
import ru.surfstudio.android.easyadapter.ItemList as ListItemsModel
import followed.FollowedNotification
import values.AppDependencies
import following.notifications.FollowingNotificationAdapter
import notifications.BaseNotificationsFragment
import presenter.BaseFragmentPresenter
import ru.surfstudio.android.easyadapter.pagination.PaginationState

class FollowingNotificationFragmentView : BaseNotificationsFragment<FollowedNotification, List<FollowedNotification>, NotificationsState>() {
    lateinit var presenter: FollowingNotificationPresenter

    /**
     * This callback reads the lateinit presenter, which throws if it is not assigned yet.
     */
    private val paginationAdapter = PaginationAdapter {
        presenter.reload()
    }
    private val notificationAdapter = FollowingNotificationAdapter(
        { userId -> presenter.openUserProfile(userId) },
        { postId, postSourceType -> presenter.openPost(postId, postSourceType) })

    override fun getEmptyStateText(): Int = StringIds.followingNotificationsEmpty
    override fun showNotificationsList(notifications: ListItemsModel, paginationState: PaginationState) =
        adapter.setItems(notifications, paginationState)

    override fun notificationsPresenter(): FollowingNotificationPresenter = presenter

    override val adapter: PaginationAdapter get() = paginationAdapter

    /**
     * Each notification becomes one item tied to notificationAdapter. An empty input yields an
     * empty item list.
     */
    override fun toNotificationList(notifications: List<FollowedNotification>): ListItemsModel {
        return ListItemsModel.create().addAll(notifications, notificationAdapter)
    }

    /**
     * A null arguments bundle is replaced by an empty one before the factory call.
     */
    override fun createPresenter(): BaseFragmentPresenter<*, *> =
        AppDependencies.presenterFactory().invoke(arguments ?: bundleOf(),
            FollowingNotificationFragmentView::class) as BaseFragmentPresenter<*, *>

    override fun getScreenName(): String = "FollowingNotificationFragmentView"
}
