/*
 * Shows a confirm-delete alert whose positive button forwards the subject and moderation type,
 * both read from the fragment arguments, to the injected presenter. The negative button only
 * closes the dialog.
 */
package app.moderation

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import app.provider.Copyable as Moderatable
import `is`.mdk.app.domain.user.BlockRemoveType as ModerationType
import format.RocketStrings
import dialog.BaseDialogFragment
import javax.inject.Inject

class ModerationDeleteContentDialog : BaseDialogFragment() {

  @Inject
  lateinit var presenter: ModerationDeleteContentPresenter

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Fills the lateinit presenter here, before onCreateDialog builds the button that uses it.
    getScreenComponent(ModerationComponent::class.java).inject(this)
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    // Keys match those ModerationDialogBuilder writes; a missing or null value makes the non-null
    // cast throw.
    val subject = arguments?.get("EXTRA_FIRST") as Moderatable<*>
    val moderationType = arguments?.get("EXTRA_SECOND") as ModerationType
    return AlertDialog.Builder(requireContext(), theme)
      .setTitle(RocketStrings.deleteContentTitle)
      .setPositiveButton(RocketStrings.delete) { _, _ ->
        presenter.deleteContent(subject, moderationType)
      }
      .setNegativeButton(RocketStrings.cancel, null)
      .create()
  }

  override fun getName(): String = "ModerationDeleteContentDialogFragment"
}
