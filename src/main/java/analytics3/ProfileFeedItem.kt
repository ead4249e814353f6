/*
 * List item whose only customisation is a route from UserActivityScreen.createDefault().
 */
package analytics3

import listitem.BaseListItem
import routing.IntentFactory
import app.nav.UserActivityScreen

class ProfileFeedItem : BaseListItem() {
    override fun createRoute(): IntentFactory = UserActivityScreen.createDefault()
}
