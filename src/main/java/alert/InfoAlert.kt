package alert

import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * An information dialog with one text and an OK button; a sticky one is closed only by its button.
 */
class InfoAlert private constructor(private val context: Context) {

    private var sticky = false
    private var text: CharSequence = ""

    fun setSticky(sticky: Boolean) = apply { this.sticky = sticky }

    fun setText(text: CharSequence) = apply { this.text = text }

    fun show(): AlertDialog = AlertDialog.Builder(context)
        .setMessage(text)
        .setCancelable(!sticky)
        .setPositiveButton(android.R.string.ok, null)
        .show()

    companion object {
        fun create(context: Context) = InfoAlert(context)
    }
}
