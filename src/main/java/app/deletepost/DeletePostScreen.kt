/*
 * Names the dialog fragment to open and packs the post id under "EXTRA_FIRST", where
 * DeletePostDialogFragment reads it.
 */
package app.deletepost

import android.os.Bundle

import androidx.core.os.bundleOf

import app.mvp.ScreenBase as FragmentArgs

class DeletePostScreen(private val postId: Long) : FragmentArgs() {

    override fun getFragmentClass() = DeletePostDialogFragment::class.java

    override fun prepareBundle(): Bundle {
        return bundleOf("EXTRA_FIRST" to postId)
    }

}
