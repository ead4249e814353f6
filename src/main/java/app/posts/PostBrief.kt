/*
 * Post summary value; every field has a default, so PostBrief() needs no arguments.
 */
package app.posts

data class PostBrief(
    val id: Long = -1,
    val previewUrl: String = "",
    val isNew: Boolean = false,
    val dateCreated: String = ""
)
