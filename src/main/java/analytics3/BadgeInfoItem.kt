/*
 * List item whose only customisation is a route from MainRoute.createDefault().
 */
package analytics3

import listitem.BaseListItem
import app.navigation4.MainRoute
import routing.IntentFactory

class BadgeInfoItem : BaseListItem() {
    override fun createRoute(): IntentFactory = MainRoute.createDefault()
}
