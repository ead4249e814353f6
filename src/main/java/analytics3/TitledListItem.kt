/*
 * List item that sets the push_titled title and subtitle string resources and keeps everything
 * else from BaseListItem.
 */
package analytics3

import format.RocketStrings
import listitem.BaseListItem

class TitledListItem : BaseListItem() {
    override fun titleRes(): Int = RocketStrings.push_titled_title
    override fun subtitleRes(): Int = RocketStrings.push_titled_text
}
