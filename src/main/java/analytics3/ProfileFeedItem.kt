package analytics3

import listitem.BaseListItem
import navigation.IntentFactory
import route.FeedRoute

class ProfileFeedItem : BaseListItem() {
    /**
     * Opens the default feed route.
     */
    override fun createRoute(): IntentFactory = FeedRoute.createDefault()
}
