/*
 * List item whose only customisation is a route that is a new OpenTopicsCommand.
 */
package analytics3

import listitem.BaseListItem
import routing.IntentFactory
import app.nav.OpenTopicsCommand

class ProfileListItem : BaseListItem() {
    override fun createRoute(): IntentFactory = OpenTopicsCommand()
}
