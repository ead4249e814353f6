/*
 * Extends EasyPaginationAdapter with a loading footer and an optional blank leading entry. The
 * show-more callback passed to the constructor is handed to the library in init, and the footer
 * holder also calls it when its message is tapped. setItems puts the blank entry first when
 * setEnabled(true) was called. The footer controller is created on first request and then reused.
 */
package app.pagination

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.binding4.RelativeLoadingBinding
import app.util.ContextUtils
import controller.StaticController
import items.EmptyItem
import ru.surfstudio.android.easyadapter.ItemList
import ru.surfstudio.android.easyadapter.holder.BaseViewHolder
import ru.surfstudio.android.easyadapter.pagination.EasyPaginationAdapter
import ru.surfstudio.android.easyadapter.pagination.PaginationState

/**
 * Adapter to use [FooterFactory.FooterViewHolder] as loading footer
 */
open class PaginationAdapter(
    onShowMoreListener: () -> Unit
) : EasyPaginationAdapter() {

    /**
     * Held here so that getPaginationFooterController returns the same controller for the
     * adapter's whole life.
     */
    private var footerFactory: EasyPaginationAdapter.BasePaginationFooterController<*>? = null

    init {
        setOnShowMoreListener { onShowMoreListener() }
    }

    /**
     * Whether an invisible entry of no height is kept first in the list, so that entries put in
     * at the top do not scroll the list away from its top.
     */
    private var firstInvisibleItemEnabled = false

    /**
     * Creates holders around a plain View with no content, and the library renders that View as
     * the leading entry.
     */
    private val firstInvisibleItemController = object : StaticController<BaseViewHolder>() {
        override fun createViewHolder(parent: ViewGroup) = BaseViewHolder(View(parent.context))

        override fun getTag(item: EmptyItem<BaseViewHolder>?) = "FirstInvisibleItem"
    }

    /**
     * This only affects the next setItems call; a list that is already set is not rebuilt.
     */
    fun setEnabled(enabled: Boolean) {
        firstInvisibleItemEnabled = enabled
    }

    /**
     * With the flag on, items [a, b] reach the library as [blank, a, b]; with the flag off, they
     * pass through unchanged.
     */
    override fun setItems(items: ItemList, state: PaginationState) {
        if (!firstInvisibleItemEnabled) {
            super.setItems(items, state)
            return
        }
        val withFirstItem = ItemList.create()
        withFirstItem.add(EmptyItem(firstInvisibleItemController))
        withFirstItem.addAll(items)
        super.setItems(withFirstItem, state)
    }

    override fun getPaginationFooterController(): EasyPaginationAdapter.BasePaginationFooterController<*> {
        if (footerFactory == null) {
            footerFactory =
                FooterFactory()
        }
        return footerFactory!!
    }

    protected class FooterFactory : EasyPaginationAdapter.BasePaginationFooterController<FooterFactory.FooterViewHolder>() {

        override fun createViewHolder(parent: ViewGroup, listener: EasyPaginationAdapter.OnShowMoreListener): FooterViewHolder {
            val binding = RelativeLoadingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return FooterViewHolder(binding, listener)
        }

        inner class FooterViewHolder(
            private val binding: RelativeLoadingBinding,
            listener: EasyPaginationAdapter.OnShowMoreListener
        ) : EasyPaginationAdapter.BasePaginationFooterHolder(binding.root) {

            // the footer is stretched over the whole screen width
            val spanWidth = ContextUtils.getDisplayMetrics(binding.root.context).widthPixels

            /**
             * Both views stay hidden until bind applies the first state.
             */
            init {
                binding.message.setOnClickListener { listener.onShowMore() }
                binding.progress.visibility = View.GONE
                binding.message.visibility = View.GONE
            }

            /**
             * In a staggered grid the footer spans all columns at screen width; in any other
             * layout its params are left as they are.
             */
            override fun bind(state: PaginationState) {
                if (itemView.layoutParams is StaggeredGridLayoutManager.LayoutParams) {
                    val layoutParams = itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams
                    layoutParams.isFullSpan = true
                    layoutParams.width = spanWidth
                    itemView.layoutParams = layoutParams
                }
                // READY shows the progress bar and ERROR shows the tappable message; any other
                // state hides both.
                binding.progress.visibility =
                    if (state == PaginationState.READY) View.VISIBLE else View.GONE
                binding.message.visibility =
                    if (state == PaginationState.ERROR) View.VISIBLE else View.GONE
            }
        }
    }
}
