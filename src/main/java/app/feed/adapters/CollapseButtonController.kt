/*
 * Binds a clickable collapse row that only reports its post id through ItemIdCallback when tapped,
 * and draws nothing from the state.
 */
package app.feed.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.feed.state.ButtonCollapseViewState
import app.ui.binding6.TitledIconBinding
import callbacks.ItemIdCallback

class CollapseButtonController(private val collapseClickListener: ItemIdCallback) : ru.surfstudio.android.easyadapter.controller.BindableItemController<ButtonCollapseViewState, CollapseButtonController.CollapseButtonViewHolder>() {

    inner class CollapseButtonViewHolder(private val binding: TitledIconBinding) : ru.surfstudio.android.easyadapter.holder.BindableViewHolder<ButtonCollapseViewState>(binding.getRoot()) {
        override fun bind(buttonState: ButtonCollapseViewState) {
            // The listener is set on every bind and replaces the previous one, so a recycled row
            // reports the post id of its current state.
            binding.getRoot().setOnClickListener(View.OnClickListener { view: View -> collapseClickListener.onItemId(buttonState.postId) })
        }
    }

    override fun getItemId(item: ButtonCollapseViewState?): String {
        // Built from the post id with a class prefix, so it differs from other controllers' ids
        // for the same post.
        return "CollapseButtonController" + item?.postId
    }

    override fun createViewHolder(parent: ViewGroup): CollapseButtonViewHolder {
        val context: Context? = (if (parent != null) parent.getContext() else null)
        return CollapseButtonViewHolder(TitledIconBinding.inflate(LayoutInflater.from(context), parent, false))
    }
}
