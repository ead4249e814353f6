/*
 * Gates the grid's scroll checks on scrollEnabled. While it is true, both directions defer to
 * StaggeredGridLayoutManager, which still allows only the axis of its orientation.
 */
package `is`.mdk.app.base_ui.recylcer.layout_manager

import androidx.recyclerview.widget.StaggeredGridLayoutManager

open class BlockableStaggeredGridLayoutManager(
    spanCount: Int,
    orientation: Int,
) : StaggeredGridLayoutManager(spanCount, orientation) {

    private var scrollEnabled = true

    override fun canScrollHorizontally(): Boolean = scrollEnabled && super.canScrollHorizontally()

    override fun canScrollVertically(): Boolean = scrollEnabled && super.canScrollVertically()

}
