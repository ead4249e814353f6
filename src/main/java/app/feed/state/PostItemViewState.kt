/*
 * Feed rows that have a height and can turn into hidden placeholders.
 */
package app.feed.state

interface PostItemViewState : PostViewState {
    fun toPlaceholder(): PostItemViewState
    val isHidden: Boolean
    val height: Int
}
