/*
 * Holds the add-photo tile in the photo list; a click anywhere on its root view runs the supplied
 * action, and the clicked view is ignored.
 */
package imagepost

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.screen.FrameBinding

internal class AddPhotoViewHolder(
        binding: FrameBinding,
        private val onClickAction: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.setOnClickListener { onAddClicked(it) }
    }

    private fun onAddClicked(ignored: View) {
        onClickAction.invoke()
    }
}
