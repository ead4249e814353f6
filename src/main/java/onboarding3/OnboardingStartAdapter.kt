/*
 * Item controller for onboarding start messages that inflates FrameTextBinding and shows each Int
 * item in its messageText view.
 */
package onboarding3

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding5.FrameTextBinding
import ru.surfstudio.android.easyadapter.controller.BindableItemController as BindingDelegate
import ru.surfstudio.android.easyadapter.holder.BindableViewHolder

class OnboardingStartAdapter : BindingDelegate<Int, OnboardingStartAdapter.StartViewHolder>() {

    /**
     * Item 3 gets the ID "OnboardingMessageStartController3", so equal items share an ID.
     */
    override fun getItemId(item: Int) = getMessage(item as Int)

    override fun createViewHolder(parent: ViewGroup): StartViewHolder =
            StartViewHolder(FrameTextBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    protected open fun getMessage(item: Int) = "OnboardingMessageStartController$item"

    inner class StartViewHolder(private val binding: FrameTextBinding) : BindableViewHolder<Int>(binding.root) {

        override fun bind(item: Int) {
            bindMessage(item as Int)
        }

        fun bindMessage(message: Int) {
            // Passing the Int to setText makes it a string resource ID for a TextView rather than
            // text to show.
            binding.messageText.setText(message)
        }
    }

    private companion object
}
