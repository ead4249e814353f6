/*
 * Edit field that reports suggestions as disabled, so the text suggestion popup never appears.
 */
package `is`.mdk.app.base_ui.widget.post

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText

class NoMenuEditText(context: Context, attrs: AttributeSet?) : EditText(context, attrs) {
    override fun isSuggestionsEnabled() = false
}
