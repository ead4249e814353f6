package notifications

import app.feedtab.FeedTab
import screenmodel.BaseScreenModel

abstract class NotificationsScreenModel<N, L : List<N>> : BaseScreenModel() {
    abstract val items: List<N>
    abstract val tab: FeedTab

    open var isLoaded = false

    /**
     * True whenever items holds no entries.
     */
    val isEmpty2: Boolean get() = items.isEmpty()
}
