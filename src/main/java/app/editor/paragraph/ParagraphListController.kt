/*
 * Binds each editable paragraph row to a markdown-capable edit field and reports the user's edits
 * through the constructor callbacks. The controller creates one ParagraphViewHolder per row. bind
 * loads the item's text with the text watcher detached, then reattaches it, so only later edits
 * reach onTextChangeAction. The watcher sends each edit through splitOnNewlines, which turns typed
 * line breaks into new paragraphs via onParagraphSplitAction. A backspace at the very start
 * deletes the paragraph, a long press on an unfocused field starts a drag, and the style and link
 * methods change the text and report the result.
 */
package app.editor.paragraph

import android.content.ClipData
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.dragdrop.BorderDragTarget
import app.dragdrop.DragStartable
import app.resources.Colors
import app.resources.TitleType
import app.screen.MarkdownEditBinding
import app.view.getColor
import app.view.getFormattedString
import app.view.setMaxLength
import app.view.showKeyboard
import app.viewext.hideSoftKeyboard
import app.viewext.moveCursorToEnd
import `in`.MediaItem
import mediacontrols.MediaItemUi
import delegates.BindingDelegate
import view.ViewCompat
import dragshadow.PostDragShadowBuilder
import holders.ItemController
import strings.DefaultStrings

/**
 * Every callback gets the paragraph id from the bound item's mediaItem.id. onParagraphSplitAction
 * receives the lines after the first, in their typed order.
 */
class ParagraphListController(
    private val onTextChangeAction: (text: String, paragraphId: Long) -> Unit,
    private val onFocusChangeAction: (paragraphId: Long, isFocused: Boolean) -> Unit,
    private val onDeleteAction: (paragraphId: Long) -> Unit,
    private val onParagraphSplitAction: (paragraphId: Long, paragraphs: List<String>) -> Unit,
    private val onDragStarted: (paragraphId: Long) -> Unit,
) : BindingDelegate<MediaItemUi, ParagraphListController.ParagraphViewHolder>() {

    override fun createViewHolder(parent: ViewGroup): ParagraphViewHolder {
        val binding = MarkdownEditBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ParagraphViewHolder(binding)
    }

    /**
     * The key is the paragraph id plus a fixed suffix, e.g. id 42 gives
     * "42ParagraphItemController", so a row keeps its key while its text changes.
     */
    override fun getItemKey(item: MediaItemUi): String = item.mediaItem.id.toString() +
        "ParagraphItemController"

    inner class ParagraphViewHolder(
        private val binding: MarkdownEditBinding,
    ) : ItemController<MediaItemUi>(binding.root),
        BorderDragTarget, DragStartable {

        /**
         * This is assigned in bind, so reading paragraphId or editorText before the first bind
         * throws, because the lateinit is still unset.
         */
        private lateinit var mediaItem: MediaItemUi
        private var textLength = 0
        private val selectedColor = getColor(Colors.selected)
        private val defaultColor = getColor(Colors.normal)
        /**
         * It starts as a default MediaItem and is replaced by item.mediaItem on each bind; the
         * delete, style and split calls read its id.
         */
        private var paragraph: MediaItem = MediaItem()
        /**
         * One watcher instance per holder lets bind remove and re-add the exact same object.
         */
        private val textWatcher = createTextWatcher()

        override val paragraphId: Long
            get() = mediaItem.mediaItem.id

        init {
            binding.markdownEditText.apply {
                setOnFocusChangeListener { _, isFocused ->
                    onFocusChangeAction(paragraphId, isFocused)
                }

                // Backspace at the start of the paragraph deletes it
                setOnKeyListener { _, keyCode, event ->
                    val isKeyCodeBackspace = keyCode == KeyEvent.KEYCODE_DEL
                    val selectionStart = binding.markdownEditText.selectionStart
                    val selectionEnd = binding.markdownEditText.selectionEnd
                    var isActionHandled = false

                    // Only a backspace key down with the cursor at position 0 and no selection
                    // deletes.
                    if (isKeyCodeBackspace && event.action == KeyEvent.ACTION_DOWN &&
                        selectionStart == 0 && selectionEnd == 0
                    ) {
                        onDeleteAction(paragraph.id)
                        isActionHandled = true
                    }
                    // Returning false leaves the key to the EditText, so ordinary backspaces still
                    // delete characters and key-up events are not consumed.
                    isActionHandled
                }
            }
        }

        override fun bind(item: MediaItemUi) {
            mediaItem = item
            paragraph = item.mediaItem

            binding.markdownEditText.apply {
                isEnabled = false
                isEnabled = true
                // The watcher is detached while the text is replaced, so the programmatic setText
                // or setMarkdown does not echo back through onTextChangeAction or trigger a split.
                removeTextChangedListener(textWatcher)

                setMaxLength(item.maxCharLimit)

                // Markdown items are loaded with setMarkdown and read back through markdown in
                // editorText, while plain items use setText and text, so writing and reading use
                // the same form.
                if (item.isMarkdownEnabled) {
                    setMarkdown(item.mediaItem.text)
                } else {
                    setText(item.mediaItem.text)
                }
                addTextChangedListener(textWatcher)

                hint = if (item.isTextHintVisible) {
                    getFormattedString(TitleType.textHint)
                } else {
                    DefaultStrings.empty()
                }
                // The cursor move is deferred 100 ms so that it runs after the new text is in
                // place and leaves the caret at its end.
                postDelayed({ moveCursorToEnd() }, 100)

                // Focus and the keyboard are requested only for the focused item that does not ask
                // to hide the keyboard. post runs this after the current bind returns.
                if (item.isFocused && !item.isHidingKeyboard) {
                    post {
                        requestFocus()
                        showKeyboard()
                    }
                }
            }
            bindEditor()
        }

        private fun bindEditor() {
            binding.markdownEditText.apply {
                // Rows are recycled, so alpha and background are reset on every bind; a dragged
                // paragraph stays faded at 0.2.
                alpha = if (mediaItem.isDragged) 0.2f else 1f

                setBackgroundColor(defaultColor)

                // Long press on an unfocused editor starts dragging the paragraph
                setOnLongClickListener {
                    // A long press while the field is focused returns false, which leaves the
                    // EditText's own long-press handling, such as text selection, in effect.
                    var dragStarted = false
                    if (!isFocused) {
                        val data =
                            ClipData.newPlainText(DefaultStrings.empty(), DefaultStrings.empty())
                        // The shadow is drawn from the whole row, not only the edit field.
                        val shadowBuilder = PostDragShadowBuilder(itemView)
                        setBackgroundColor(selectedColor)

                        this@ParagraphViewHolder.binding.markdownEditText
                            .hideSoftKeyboard()

                        // The clip data is empty and no local state is passed, so the drag carries
                        // no payload of its own; the paragraph is reported through onDragStarted.
                        // DRAG_FLAG_OPAQUE exists only from API 24, so older versions pass 0.
                        ViewCompat.startDrag(
                            itemView,
                            data,
                            shadowBuilder,
                            null,
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                View.DRAG_FLAG_OPAQUE
                            } else {
                                0
                            }
                        )

                        // The field is faded at once, matching the 0.2 alpha that bindEditor gives
                        // a dragged item on its next bind.
                        alpha = 0.2f
                        onDragStarted(paragraphId)
                        dragStarted = true
                    }
                    dragStarted
                }
            }
        }

        /**
         * Nothing happens without a non-empty selection. Otherwise the whole edited text, not just
         * the selection, is reported.
         */
        fun applyBoldStyle() {
            if (hasSelection) {
                binding.markdownEditText.applyBold()
                onTextChangeAction(editorText, paragraph.id)
            }
        }

        /**
         * Follows the same rule as applyBoldStyle, with italic applied instead.
         */
        fun applyItalicStyle() {
            if (hasSelection) {
                binding.markdownEditText.applyItalic()
                onTextChangeAction(editorText, paragraph.id)
            }
        }

        /**
         * With a selection, insertText(title) is called unless the selection already equals title,
         * and then applyLink(url) is called. Without a selection, title and url are inserted
         * together. The new text is reported in both cases; e.g. selecting "docs" with title
         * "docs" skips insertText.
         */
        fun insertLink(
            title: String,
            url: String,
        ) {
            if (hasSelection) {
                if (selectedText != title) {
                    binding.markdownEditText.insertText(title)
                }
                binding.markdownEditText.applyLink(url)
            } else {
                binding.markdownEditText.insertLink(title, url)
            }
            onTextChangeAction(editorText, paragraph.id)
        }

        val isEditorFocused: Boolean
            get() = binding.markdownEditText.isFocused

        /**
         * This is false when the field has no text and when start equals end, because selectedText
         * is then null or empty.
         */
        private val hasSelection: Boolean
            get() = !selectedText.isNullOrEmpty()

        /**
         * The text is reread from the field on each access, so a read after setText sees the new
         * content.
         */
        private val editorText: String
            get() = if (mediaItem.isMarkdownEnabled) {
                binding.markdownEditText.markdown
            } else {
                binding.markdownEditText.text.toString()
            }

        val selectedText: String?
            get() = binding.markdownEditText.run {
                // With no selection, start equals end and the result is an empty string. For
                // example, selection 2..5 of "hello world" gives "llo".
                text?.subSequence(selectionStart, selectionEnd)?.toString()
            }

        private fun createTextWatcher(): TextWatcher {
            return object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                    textLength = s?.length ?: 0
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                }

                /**
                 * The watcher removes itself before splitting because splitOnNewlines rewrites the
                 * field; without that, the rewrite would re-enter afterTextChanged.
                 */
                override fun afterTextChanged(s: Editable?) {
                    binding.markdownEditText.removeTextChangedListener(this)
                    splitOnNewlines()
                    binding.markdownEditText.addTextChangedListener(this)
                }
            }
        }

        private fun splitOnNewlines() {
            // The full text, newlines included, is reported first. When it holds no newline, this
            // is the only report.
            onTextChangeAction(editorText, paragraph.id)
            if (!editorText.contains('\n')) {
                return
            }
            // Example: "abc\ndef\n" splits into "abc", "def" and "". The field becomes "abc",
            // "abc" is reported for this id, and ["def", ""] goes to onParagraphSplitAction, so a
            // trailing newline yields an empty new paragraph.
            editorText.split('\n').let { paragraphs ->
                if (paragraphs.size > 1) {
                    // Keep the first line here and pass the rest on as new paragraphs
                    var paragraphToApplyLengthLimit = paragraphs.first()
                    if (mediaItem.isMarkdownEnabled) {
                        binding.markdownEditText.setMarkdown(paragraphToApplyLengthLimit)
                    } else {
                        binding.markdownEditText.setText(paragraphToApplyLengthLimit)
                    }
                    onTextChangeAction(paragraphToApplyLengthLimit, paragraph.id)
                    onParagraphSplitAction(paragraphId, paragraphs.subList(1, paragraphs.size))
                }
            }
        }
    }
}
