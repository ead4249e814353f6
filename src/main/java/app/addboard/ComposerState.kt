package app.addboard

import b20.BaseState
import `is`.mdk.app.domain.tag.Tag
import `is`.mdk.app.domain.user.User
import o30.a_2

class ComposerState : BaseState() {
    var caption: String? = null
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
     * The getter reads tagStream on every access, so declaring it above tagStream is fine, and
     * nothing is cached.
     */
    val hasTags get() = tagStream.b()
    val tagStream: a_2<Tag> = a_2.h()
}
