/*
 * Scrolls the fragment's list to position, using scrollToItem when animate is true and
 * scrollToItemSmooth otherwise.
 */
package app.post.ui

internal class ReloadAfterChangeTask(
    private val animate: Boolean,
    private val postFragment: PostFragmentView,
    private val position: Int,
    private val scrollAfter: Boolean
) : () -> Unit {

    override fun invoke() {
        if (animate) {
            postFragment.scrollToItem(position)
            // A reload happens only when animate and scrollAfter are both true, and it is posted
            // to run after the scroll call.
            if (scrollAfter) {
                postFragment.postRecycler.post { postFragment.reloadPostList() }
            }
        } else {
            postFragment.scrollToItemSmooth(position)
        }
    }

}
