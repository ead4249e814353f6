/*
 * Renders each DeletionCause as a clickable title-and-subtitle row in an EasyAdapter list. A tap
 * hands that cause to the callback given at construction.
 */
package app.postdelete

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding3.TitleSubtitleBinding
import deletion.DeletionCause
import ru.surfstudio.android.easyadapter.controller.BindableItemController
import ru.surfstudio.android.easyadapter.holder.BindableViewHolder

class CauseAdapter(
    val onClickAction:(DeletionCause) -> Unit
) : BindableItemController<DeletionCause, CauseAdapter.CauseViewHolder>() {

    override fun createViewHolder(parent: ViewGroup): CauseViewHolder {
        val binding = TitleSubtitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CauseViewHolder(binding)
    }

    /**
     * The id is the cause's hashCode written in decimal, so a hash of 42 gives "42".
     */
    override fun getItemId(item: DeletionCause) = item.hashCode().toString()

    inner class CauseViewHolder(private val binding: TitleSubtitleBinding) : BindableViewHolder<DeletionCause>(binding.root) {
       override fun bind(item: DeletionCause) {
           binding.subtitle.text = item.title
           binding.title.text = item.body

           // The listener is set again on every bind. This replaces the one left by the item a
           // recycled holder showed before, so a tap reports the current item.
           itemView.setOnClickListener {
               onClickAction(item)
           }
       }
     }
}
