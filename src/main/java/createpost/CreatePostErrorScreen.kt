/*
 * Describes how to open the create-post error dialog. It packs the error type into the dialog's
 * arguments under "errorType", the name of the dialog's delegated property.
 */
package createpost

import android.os.Bundle
import app.bundle.BundleBuilder
import dialog.BaseDialogFragment
import screen.FragmentArgs

class CreatePostErrorScreen(private val errorType: CreatePostErrorType) : FragmentArgs() {

    override val dialogClass: Class<out BaseDialogFragment>
        get() = CreatePostErrorDialog::class.java

    override fun createArguments(): Bundle {
        return BundleBuilder.build("errorType" to errorType)
    }

    private companion object
}
