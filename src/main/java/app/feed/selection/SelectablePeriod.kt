/*
 * Wraps a TimePeriod with a mutable selected flag so a period list can key its items and toggle
 * which one is chosen.
 */
package app.feed.selection

import app.feed.model.FeedQuery
import app.selection.Selectable
import items.Keyed

class SelectablePeriod(
    private var data: FeedQuery.TimePeriod,
    private var selected: Boolean
) : Keyed<FeedQuery.TimePeriod>,
    Selectable {
    override fun getItem(): FeedQuery.TimePeriod {
        return data
    }

    override fun setSelected(selected: Boolean) {
        this.selected = selected
    }

    val isSelected: Boolean
        get() = selected
}
