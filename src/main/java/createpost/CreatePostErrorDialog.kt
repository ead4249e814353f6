/*
 * Shows a non-cancelable alert explaining why a post cannot be created, with the message chosen
 * from the error type in its arguments. Confirming asks the injected presenter to save.
 */
package createpost

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import delegate.BundleDelegate
import dialog.BaseDialogFragment
import javax.inject.Inject
import app.newpost.close.ClosePresenter
import resources.R

class CreatePostErrorDialog : BaseDialogFragment() {
    private val errorType: CreatePostErrorType by BundleDelegate()

    @Inject
    lateinit var presenter: ClosePresenter

    //region life cycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen here, before onCreateDialog, because the positive button's handler
        // uses presenter.
        getComponent(CreatePostComponent::class.java).inject(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // This when is an exhaustive expression over the enum, so a new error type will not
        // compile until it gets a message here.
        val strResId = when (errorType) {
            CreatePostErrorType.POST_LIMIT_EXCEED -> R.string.postLimitExceed
            CreatePostErrorType.NOT_ENOUGH_FAME -> R.string.notEnoughFame
        }
        isCancelable = false
        return AlertDialog.Builder(requireContext())
            .setMessage(strResId)
            .setNegativeButton(R.string.close, null)
            .setPositiveButton(R.string.confirm) { _, _ -> presenter.save(true) }
            .setCancelable(false)
            .create()
    }

    //endregion life cycle

    //region view
    override fun getName() = "CreatePostErrorDialogView"
    //endregion view
}
