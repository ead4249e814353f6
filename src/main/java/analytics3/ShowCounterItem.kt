/*
 * List item that overrides only the title, using push_show_counter_title.
 */
package analytics3

import format.RocketStrings
import listitem.BaseListItem

class ShowCounterItem : BaseListItem() {
    override fun titleRes(): Int = RocketStrings.push_show_counter_title
}
