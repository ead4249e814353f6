/*
 * List item whose only customisation is a route that is a new IdActivityRoute with no arguments.
 */
package analytics3

import listitem.BaseListItem
import routing.IntentFactory
import app.nav.IdActivityRoute

class SubscriptionListItem : BaseListItem() {
    override fun createRoute(): IntentFactory = IdActivityRoute()
}
