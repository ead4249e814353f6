/*
 * Binds an editable title field and forwards its text and focus changes to the two constructor
 * callbacks. The holder's watcher reports the full text on each change, including changes that
 * bind makes itself. It also marks the field for refocusing when a change altered the text length.
 * bind shows either the error hint or the default hint with the title, then consumes that refocus
 * mark. Input passes through WhitespaceFilter and a 200-character length filter.
 */
package app.editor.paragraph

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import app.resources.TitleType
import app.screen.EditTextBinding
import inputfilter.WhitespaceFilter
import ru.surfstudio.android.easyadapter.controller.BindableItemController as BindingDelegate
import titles.TitleHolder
import ru.surfstudio.android.easyadapter.holder.BindableViewHolder as ItemController

class TitleHeaderController(
    onTextChangeListener: (String) -> Unit,
    onFocusChangeAction: (Boolean) -> Unit,
) : BindingDelegate<TitleHolder, TitleHeaderController.TitleHeaderViewHolder>() {

    private val textChangeListener = onTextChangeListener
    private val focusChangeAction = onFocusChangeAction

    override fun createViewHolder(parent: ViewGroup): TitleHeaderViewHolder {
        return TitleHeaderViewHolder(EditTextBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemId(item: TitleHolder): String {
        // The id changes with the title or with the error flag; e.g. title "a" with an error gives
        // "97trueTitleHeaderItemController", and without the error gives
        // "97falseTitleHeaderItemController".
        return item.title.hashCode().toString() + item.needShowErrorHint + "TitleHeaderItemController"
    }

    inner class TitleHeaderViewHolder(binding: EditTextBinding) : ItemController<TitleHolder>(binding.root) {
        private val editText: AppCompatEditText = binding.root
        private val defaultHint: CharSequence? = editText.hint
        /**
         * The watcher sets this when an edit changed the length, and the next bind clears it after
         * requesting focus.
         */
        private var shouldRequestFocus = false

        private val textWatcher = object : TextWatcher {

            private var lastLength = 0

            override fun afterTextChanged(s: Editable?) {
                // The length is compared with the one captured in beforeTextChanged. Typing one
                // character into "Tit" goes from 3 to 4 and sets the flag, while replacing one
                // character with another leaves it false.
                shouldRequestFocus = lastLength != editText.length()
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
                lastLength = editText.length()
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {
                // The whole current text is sent, not the changed range. The watcher stays
                // attached during bind, so setText there also reaches the listener.
                textChangeListener(
                    editText.text.toString()
                )
            }
        }

        override fun bind(item: TitleHolder) {
            var state = editText.text.toString()

            // While the error hint shows, the field's text is left untouched.
            if (item.needShowErrorHint) {
                editText.setHint(TitleType.errorHint)
            } else {
                editText.hint = defaultHint
                // setText runs only when the text differs, which avoids a redundant listener call.
                // If the new title has a different length, the watcher sets shouldRequestFocus,
                // and the check below requests focus in this same bind.
                if (state != item.title) {
                    editText.setText(item.title)
                }
            }

            if (shouldRequestFocus) {
                editText.requestFocus()
                shouldRequestFocus = false
            }
        }

        init {
            editText.setOnFocusChangeListener { _, isFocused ->
                focusChangeAction(isFocused)
            }
            editText.addTextChangedListener(textWatcher)
            // Filters run in order: WhitespaceFilter first, then the result is capped at 200
            // characters.
            editText.filters = arrayOf(
                WhitespaceFilter(),
                InputFilter.LengthFilter(200)
            )
        }
    }
}
