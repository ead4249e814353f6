/*
 * Holds the ordered menu items that a post's action popup shows.
 */
package post.menu

import `is`.mdk.app.base_ui.dialog.bottom.BottomMenuItem

data class PostActionPopupMenuViewState(
    val menuButtons: List<BottomMenuItem>
)
