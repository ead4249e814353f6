/*
 * Receives the id of a post whose deletion the user confirmed.
 */
package app.deletepost

interface DeletePostPresenter {
    fun deletePost(postId: Long)
}
