/*
 * List item that sets the push_counter title and subtitle string resources and keeps everything
 * else from BaseListItem.
 */
package analytics3

import format.RocketStrings
import listitem.BaseListItem

class CounterListItem : BaseListItem() {
    override fun titleRes(): Int = RocketStrings.push_counter_title
    override fun subtitleRes(): Int = RocketStrings.push_counter_text
}
