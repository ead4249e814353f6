/*
 * Wraps a FeedType with a mutable selected flag so it can be keyed and toggled in a selection
 * list.
 */
package app.feed.selection

import app.feed.model.FeedType
import app.selection.Selectable
import items.Keyed

class SelectableFeedType(
    private var data: FeedType,
    private var selected: Boolean
) : Keyed<FeedType>,
    Selectable {
    override fun getItem(): FeedType {
        return data
    }

    override fun setSelected(selected: Boolean) {
        this.selected = selected
    }

    val isSelected: Boolean
        get() = selected
}
