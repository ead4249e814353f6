/*
 * List controller for a row that carries no data: the holder writes the fixed empty-community text
 * once, when it is created, and nothing is bound afterwards.
 */
package controllers

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding4.TextLabelBinding
import `is`.mdk.app.R
import ru.surfstudio.android.easyadapter.controller.NoDataItemController
import ru.surfstudio.android.easyadapter.holder.BaseViewHolder

/**
 * The community screen's single row when a board has neither rules nor moderators.
 */
class HeaderAdapter : NoDataItemController<HeaderAdapter.Holder>() {

    class Holder(binding: TextLabelBinding) : BaseViewHolder(binding.root) {
        init {
            binding.textView.setText(R.string.community_empty)
        }
    }

    /**
     * The row is inflated without being attached; the list attaches it itself.
     */
    override fun createViewHolder(parent: ViewGroup): Holder =
        Holder(TextLabelBinding.inflate(LayoutInflater.from(parent.context), parent, false))
}
