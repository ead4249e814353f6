/*
 * A singleton supplier that builds and returns a new PlaceholderController on every invoke, so
 * none is ever shared.
 */
package `is`.mdk.app.f_new_post.new_post

import app.editor.paragraph.PlaceholderController

object NewStateSupplier : () -> PlaceholderController {
    override fun invoke(): PlaceholderController {
        return PlaceholderController()
    }
}
