package `is`.mdk.app.f_post.post.horizontal

import app.binding3.PagerBinding
import app.binding3.SpaceButtonBinding
import `is`.mdk.app.base_ui.widget.SpaceButton

/*
 * The post pager's views under the names its screen reads them by: the pager layout's pager and
 * root, and its space-button overlay, which is the swipe tutorial (its button completes it).
 */
val PagerBinding.postsHorizontalPager get() = pager
val PagerBinding.postsHorizontalRootContainer get() = container
val PagerBinding.postsHorizontalSwipeTutorial get() = pagerBinding
val SpaceButtonBinding.swipeTutorialView get() = spaceButton
val SpaceButtonBinding.swipeTutorialBackgroundContainer get() = containerLayout
val SpaceButtonBinding.swipeTutorialContainer get() = bodyLayout

fun SpaceButton.setOnClickAction(action: () -> Unit) {
    onClickAction = action
}
