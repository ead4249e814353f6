/*
 * Mutable paging state shared with the view: positions, control visibility and a media count fixed
 * at construction.
 */
package gallery

import `in`.Media
import state.BaseState

class GalleryState(
    val mediaItems: ArrayList<Media>,
    val startPosition: Int
) : BaseState() {
    var showingControls = false
    var lastPosition = -1
    var currentPosition = startPosition
    val mediaCount = mediaItems.count()
}
