/*
 * Packs the close dialog's four arguments into a bundle and names CloseDialogFragment as the
 * dialog built from them.
 */
package app.newpost.close

import android.os.Bundle
import app.bundle.BundleBuilder
import args.FragmentArgs
import dialogs.BaseDialogFragment

internal class CloseDialogArgs(
  private val type: Int,
  private val isChanged: Boolean,
  private val isContentEmpty: Boolean,
  private val canSendPost: Boolean
) : FragmentArgs() {

  override fun toBundle(): Bundle {
    // These keys must equal the fragment's property names, because its delegates look up arguments
    // by property name.
    return BundleBuilder.build(
      "type" to type,
      "isChanged" to isChanged,
      "isContentEmpty" to isContentEmpty,
      "canSendPost" to canSendPost
    )
  }

  override fun fragmentClass(): Class<out BaseDialogFragment> {
    return CloseDialogFragment::class.java
  }

  private companion object
}
