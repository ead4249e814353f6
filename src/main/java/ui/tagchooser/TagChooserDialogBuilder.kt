/*
 * Packs a post, title and message into the dialog's argument bundle under the keys
 * TagChooserDialog reads back, and names the dialog class to create.
 */
package ui.tagchooser

import android.os.Bundle
import androidx.core.os.bundleOf
import app.mvp.ScreenBase as FragmentArgs
import app.post.Post

class TagChooserDialogBuilder(
    private val post: Post,
    private val title: String?,
    private val message: String?
) : FragmentArgs() {

    override fun prepareBundle(): Bundle {
        // bundleOf throws if Post is a type that Bundle cannot hold.
        return bundleOf(
            "EXTRA_FIRST" to post,
            "EXTRA_SECOND" to title,
            "EXTRA_THIRD" to message
        )
    }

    override fun getFragmentClass(): Class<TagChooserDialog> {
        return TagChooserDialog::class.java
    }

    data class Arguments(
        val post: Post,
        val title: String?,
        val message: String?
    )
}
