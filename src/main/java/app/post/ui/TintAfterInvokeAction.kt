package app.post.ui

import androidx.core.content.ContextCompat
import app.post2.ColorRes

/**
 * Calls the wrapped action and then tints the rate count text.
 */
class TintAfterInvokeAction(
    private val action: Function0<Unit>,
    private val fragmentView: PostFragmentView,
) : Function0<Unit> {

    /**
     * The tint runs after the action returns, so a color set by the action on the same view is
     * overwritten with the liked color.
     */
    fun invokeAndTint() {
        action.invoke()
        // requireContext throws if the fragment is not attached, so this must run only while the
        // view is alive.
        val wtf = fragmentView.requireContext()
        PostFragmentView.getRateCountViewStatic(fragmentView).setTextColor(ContextCompat.getColor(wtf, ColorRes.likedRateText))
    }

    override operator fun invoke() {
        invokeAndTint()
    }
}
