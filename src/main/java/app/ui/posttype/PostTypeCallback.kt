/*
 * Receives the post type picked in the post type bottom sheet.
 */
package app.ui.posttype

import app.post.PostType

interface PostTypeCallback {
    fun onPostTypeSelected(postType: PostType)
}
