/*
 * Post editor modes, each with an integer id; CreatePostRoute derives one.
 */
package app.nav

enum class PostEditMode(val id: Int) {
    NEW(0),
    EDIT(1),
    DRAFT(2)
}
