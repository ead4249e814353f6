/*
 * Shows a dialog with a title and message for a post, letting the user either apply the post's
 * community as its tag or clear the tag. The presenter is injected in onCreate and the arguments
 * are read in onCreateDialog. Each button then hands the post, with a tag or null, to the
 * presenter.
 */
package ui.tagchooser

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import dialog.BaseDialogFragment
import app.post.Post
import tagstrings.TagStrings

class TagChooserDialog : BaseDialogFragment() {

    /**
     * Set in onCreateDialog, before any button can be pressed.
     */
    private lateinit var post: Post
    private var title: String? = null
    private var message: String? = null

    //region ==================================== View ===========================================

    override fun getName(): String = "TagChooserDialogView"

    // endregion ==================================== View ===========================================

    //region ==================================== Injections ===========================================

    lateinit var presenter: TagChooserPresenter

    // endregion ==================================== Injections ===========================================

    //region ========================== Lifecycle ===========================

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run here, before onCreateDialog, so that presenter is set by the time a
        // button is clicked.
        getScreenComponent(TagChooserInjector::class.java).inject2(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Values come from the keys written by TagChooserDialogBuilder.prepareBundle.
        val args = readArguments(arguments)
        post = args.post
        title = args.title
        message = args.message

        val builder = AlertDialog.Builder(requireContext(), theme)
        builder.setPositiveButton(TagStrings.applyTag) { d: DialogInterface, i: Int ->
            onApplyTagClicked(d, i)
        }
        builder.setNegativeButton(TagStrings.clearTag) { d: DialogInterface, i: Int ->
            onClearTagClicked(d, i)
        }
        builder.setTitle(title)
        builder.setMessage(message)
        return builder.create()
    }

    // endregion ========================== Lifecycle ===========================

    //region ==================================== Private ===========================================

    private fun onApplyTagClicked(dialog: DialogInterface?, which: Int) {
        // Uses the post's own community as the tag.
        presenter.applyTag(post, post.community)
    }

    private fun onClearTagClicked(dialog: DialogInterface?, which: Int) {
        // A null tag means clearing it.
        presenter.applyTag(post, null)
    }

    private fun readArguments(args: Bundle?): TagChooserDialogBuilder.Arguments {
        // Without arguments the dialog cannot be built, so this throws instead.
        if (args == null) {
            throw IllegalStateException("No arguments for dialog")
        }
        // This non-null cast fails if the post is missing, while title and message may be null.
        val post = args.get("EXTRA_FIRST") as Post
        val title = args.get("EXTRA_SECOND") as String?
        val message = args.get("EXTRA_THIRD") as String?
        return TagChooserDialogBuilder.Arguments(post, title, message)
    }

    // endregion ==================================== Private ===========================================
}
