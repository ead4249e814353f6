package toast

import android.content.Context
import android.widget.Toast

/**
 * Builds and shows a short toast with the given text.
 */
class ToastBuilder private constructor(private val context: Context) {
    private var text: CharSequence = ""
    private var dismissible = false

    fun text(text: CharSequence) = apply { this.text = text }

    /** A dismissible toast stays the short time; one that is not, the long time. */
    fun dismissible(dismissible: Boolean) = apply { this.dismissible = dismissible }

    fun show() {
        Toast.makeText(context, text, if (dismissible) Toast.LENGTH_SHORT else Toast.LENGTH_LONG).show()
    }

    companion object {
        fun from(context: Context) = ToastBuilder(context)
    }
}
