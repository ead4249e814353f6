/*
 * Binds one topic card and turns a tap into the select or unselect callback for its topic id,
 * chosen by the card's current selected flag. bind stores the model and paints it without
 * animation. updateSelection writes the new flag back into that same model, so a later tap reads
 * the updated value and picks the opposite callback.
 */
package app.belrivex

import android.animation.ValueAnimator
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.main.ResourceColors
import app.binding5.CardTextBinding
import `is`.mdk.app.f_main.boards_topic.interesting.model.BelriVexUi

class BelriVexViewHolder(
    private val binding: CardTextBinding,
    private val onSelectClickAction: (Long) -> Unit,
    private val onUnselectClickAction: (Long) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Set in bind, and read by taps and by updateSelection, so bind must run before either.
     */
    private lateinit var chip: BelriVexUi

    init {
        binding.cardView.setOnClickListener { onItemClick(it) }
    }

    private fun onItemClick(view: View) {
        chip.run {
            if (selected) onUnselectClickAction(topic.id)
            else onSelectClickAction(topic.id)
        }
    }

    private fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        val color = valueAnimator.animatedValue as Int
        binding.cardView.setCardBackgroundColor(color)
    }

    fun bind(chip: BelriVexUi) {
        this.chip = chip
        updateSelection(chip.selected, false)
        binding.run {
            updateTitleColor(chip.selected)
            titleText.text = chip.topic.emoji
            subtitleText.text = chip.topic.title
        }
    }

    fun updateSelection(selected: Boolean, animate: Boolean) {
        chip.selected = selected
        if (animate) {
            // Animates over 100 ms from the opposite colour to the target one; selecting, for
            // example, fades from the plain background to the selected one.
            val colorAnimation = ValueAnimator.ofArgb(
                ContextCompat.getColor(itemView.context, if (selected) ResourceColors.chipBackground else ResourceColors.chipBackgroundSelected),
                ContextCompat.getColor(itemView.context, if (selected) ResourceColors.chipBackgroundSelected else ResourceColors.chipBackground)
            ).apply {
                duration = 100
                addUpdateListener { onAnimationUpdate(it) }
            }
            colorAnimation.start()
        } else {
            // Without animation the target colour is set at once, as on a full bind.
            binding.cardView.setCardBackgroundColor(
                ContextCompat.getColor(itemView.context, if (selected) ResourceColors.chipBackgroundSelected else ResourceColors.chipBackground)
            )
        }
    }

    fun updateTitleColor(selected: Boolean) {
        // Only the subtitle, which holds the topic title, changes colour; the emoji text keeps its
        // colour.
        val colorTitle = ContextCompat.getColor(itemView.context, if (selected) ResourceColors.chipTextSelected else ResourceColors.chipText)
        binding.subtitleText.setTextColor(colorTitle)
    }
}
