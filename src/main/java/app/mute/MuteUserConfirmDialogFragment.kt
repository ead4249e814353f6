/*
 * Confirmation dialog for muting a user. onCreate injects the presenter. The positive button calls
 * presenter.confirm(), and the negative button only closes the dialog.
 */
package app.mute

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import app.dialog.BaseDialogFragment
import format.RocketStrings

class MuteUserConfirmDialogFragment : BaseDialogFragment() {

  /**
   * Must be set by the inject call in onCreate before the positive button is clicked.
   */
  lateinit var presenter: MuteUserPresenter

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    findComponent(MuteUserComponent::class.java).inject(this)
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    // Throws if the fragment is not attached to an activity.
    val activity = this.activity!!
    return AlertDialog.Builder(activity)
        .setTitle(RocketStrings.muteUserTitle)
        .setMessage(RocketStrings.muteUserMessage)
        .setPositiveButton(RocketStrings.muteUserConfirm) { _, _ -> presenter.confirm() }
        .setNegativeButton(RocketStrings.muteUserCancel, null)
        .create()
  }

  override fun getName(): String = "MuteUserConfirmDialogFragment"

}
