/*
 * Holds the mutable fields of the board composer screen on top of BaseState. Tag presence is
 * judged from tagStream, not from the plain tag lists.
 */
package app.addboard

import state.BaseState
import `is`.mdk.app.domain.tag.Tag
import `is`.mdk.app.domain.user.User
import paging.ObservableTagList

class ComposerState : BaseState() {
    var caption: String = ""
    var uploading = false
    var ready = false
    var count = 0
    var pinned = false
    var locked = false
    var selectedTags: List<Tag> = emptyList()
    var user = User()
    var tags: List<Tag> = emptyList()
    var tag: Tag? = Tag()
    /**
     * Reads tagStream only, so filling tags or selectedTags alone leaves this false.
     */
    fun hasTags() = tagStream.isNotEmpty()
    val tagStream: ObservableTagList<Tag> = ObservableTagList.empty()
    var loaded = false
}
