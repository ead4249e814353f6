/*
 * Restyles the send button and the action bar according to whether the view model reports media as
 * locked. Each branch picks its own string and dimension resources and uses them to set the
 * button's text, the button's height and the action layout's bottom padding.
 */
package `is`.mdk.app.f_new_post.new_post

import android.widget.LinearLayout
import `is`.mdk.app.base.app.analytics.source.ScreenSource
import kotlin.jvm.functions.Function2
import app.newpost.ComposePostViewModel
import resources.R

internal class UpdateLayoutPaddingAction(
    private val viewModel: ComposePostViewModel,
    private val view: NewPostActivityView
) : Function2<LinearLayout, ScreenSource, Unit> {

    /**
     * Only p1's resources are used, for the dimension lookups; the ScreenSource argument is not
     * read.
     */
    override fun invoke(p1: LinearLayout, p2: ScreenSource) {
        val binding = view.binding
        if (viewModel.isMediaLocked()) {
            binding.sendButton.text = view.getString(R.string.media_locked_title)
            binding.sendButton.height = p1.resources.getDimensionPixelOffset(R.dimen.locked_button_height)
            // setPadding needs all four sides, so the current left, top and right values are
            // passed back and only the bottom changes.
            binding.actionLayout.setPadding(
                binding.actionLayout.paddingLeft,
                binding.actionLayout.paddingTop,
                binding.actionLayout.paddingRight,
                p1.resources.getDimensionPixelOffset(R.dimen.locked_bottom_padding)
            )
        } else {
            binding.sendButton.text = view.getString(R.string.media_unlocked_title)
            binding.sendButton.height = p1.resources.getDimensionPixelOffset(R.dimen.unlocked_button_height)
            binding.actionLayout.setPadding(
                binding.actionLayout.paddingLeft,
                binding.actionLayout.paddingTop,
                binding.actionLayout.paddingRight,
                p1.resources.getDimensionPixelOffset(R.dimen.unlocked_bottom_padding)
            )
        }
    }
}
