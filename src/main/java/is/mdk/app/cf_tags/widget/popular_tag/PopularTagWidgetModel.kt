/*
 * Holds the tag and counter mode that one popular-tag row renders. Equality and the hash use only
 * those two fields, so the dirty flag never affects comparison.
 */
package `is`.mdk.app.cf_tags.widget.popular_tag

import state.BaseState
import app.tags.CounterMode
import `is`.mdk.app.domain.tag.Tag

class PopularTagWidgetModel(
    var tag: Tag = Tag(),
    var counterMode: CounterMode = CounterMode.NOT_SELECTED
) : BaseState() {
    /**
     * Set by the presenter on each change and cleared once the view renders.
     */
    var dirty = false

    override fun equals(other: Any?) = when {
        this === other -> true
        other == null || other !is PopularTagWidgetModel -> false
        this.tag != other.tag -> false
        this.counterMode != other.counterMode -> false
        else -> true
    }

    override fun hashCode(): Int {
        return tag.hashCode() * 31 + counterMode.hashCode()
    }

    override fun toString() = "PopularTagWidgetModel(tag=$tag, counterMode=$counterMode)"
}
