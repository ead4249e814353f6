package app.deletepost

import android.os.Bundle

import androidx.core.os.bundleOf

import screens.FragmentArgs

/**
 * Carries the post id to DeletePostDialogFragment through its arguments bundle.
 */
class DeletePostScreen(private val postId: Long) : FragmentArgs() {

    override val fragmentClass = DeletePostDialogFragment::class.java

    override fun createArguments(): Bundle {
        return bundleOf("EXTRA_FIRST" to postId)
    }

}
