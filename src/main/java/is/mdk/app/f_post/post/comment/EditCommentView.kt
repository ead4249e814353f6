/*
 * A comment input bar: a text field, a publish button that swaps with a progress indicator, an
 * image attach button with a preview, and a mode bar for reply or edit. Callers register callbacks
 * through the setOn… methods, and every callback is a no-op object until one is set.
 * setupMentionDetection adds a text watcher that reports mention states through mentionAction.
 * setReplyComment and setEditComment switch commentTypeMode and the mode bar, and resetComment
 * returns everything to NONE. Reply setup, its text subscription and exitReplyMode share
 * hasNewText, replyPrefix and initialText.
 */
package `is`.mdk.app.f_post.post.comment

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupMenu
import com.jakewharton.rxbinding2.InitialValueObservable
import com.jakewharton.rxbinding2.view.focusChanges
import com.jakewharton.rxbinding2.widget.textChanges
import app.comment.Comment
import comment.ui.CommentBaseScreen
import comment.ui.CommentEmptyScreen
import comment.ui.CommentMentionScreen
import comment.ui.CommentMode
import comment.ui.CommentNoneScreen
import comment.ui.CommentShortMentionScreen
import comment.ui.ImageSource
import app.binding3.CommentInputBinding
import `in`.UploadedImage
import io.reactivex.disposables.Disposables
import `is`.mdk.app.base_ui.widget.post.BackHandleEditText
import app.keyboard.KeyboardHelper
import kotlin.math.abs
import post.R
import strings.DefaultStrings.empty
import viewext.actionIfChanged
import viewext.focusWithKeyboard
import viewext.showKeyboard
import app.view.doOnGlobalLayout

class EditCommentView(
    context: Context,
    attributeSet: AttributeSet,
) : LinearLayout(context, attributeSet) {
    private val binding: CommentInputBinding = CommentInputBinding.inflate(
        LayoutInflater.from(context),
        this,
    )

    /**
     * Base bottom padding of the text field; setEditCommentPadding adds the preview height to it
     * while the preview is shown.
     */
    private val extraPadding: Int = context.resources.getDimensionPixelOffset(R.dimen.edit_comment_bottom_padding)

    /**
     * Read from resources on each access; setReplyComment uses it as the length limit for text
     * carried into a reply.
     */
    private val replyAuthorMaxName: Int
        get() = resources.getInteger(R.integer.reply_quote_max_length)

    private val commentText: String
        get() = binding.editCommentTextEt.text.toString()

    /**
     * Public read of the same field that commentText reads.
     */
    val text: String
        get() = binding.editCommentTextEt.text.toString()

    val editText: BackHandleEditText
        get() = binding.editCommentTextEt

    /**
     * Set to REPLY by setReplyComment, to EDIT by setEditComment with a non-null comment, and to
     * NONE by resetComment and exitReplyMode. The mode-bar cancel button acts only in EDIT.
     */
    var commentTypeMode = CommentMode.NONE

    /**
     * True once the text differs from initialText and is not empty, as tracked by the subscription
     * made in setReplyComment. While it is true, a later setReplyComment keeps the user's text.
     */
    private var hasNewText = false

    /**
     * Receives the mention screens from the watcher in setupMentionDetection; the default ignores
     * them.
     */
    var mentionAction: (CommentBaseScreen) -> Unit = EmptyMentionAction

    private var publishAction: () -> Unit = EmptyPublishAction

    private var editCancelAction: () -> Unit = EmptyEditCancelAction

    private var replyCancelAction: () -> Unit = EmptyReplyCancelAction

    private var imageSelectionAction: (ImageSource) -> Unit = EmptyImageSelectionAction

    /**
     * Disposed and replaced on each setReplyComment, so at most one text subscription is held.
     */
    private var textSubscription = Disposables.empty()

    /**
     * Mention text placed before a reply. It is stripped from the field when the reply target
     * changes or reply mode ends, so it must match what was inserted.
     */
    private var replyPrefix: String = empty()
    /**
     * Field text right after reply setup; hasNewText compares against it.
     */
    private var initialText: String = empty()

    init {
        orientation = VERTICAL
        binding.editCommentPublishBtn.setOnClickListener {
            publishAction()
        }
        binding.editCommentModeBarCancelBtn.setOnClickListener {
            if (commentTypeMode == CommentMode.EDIT) {
                editCancelAction()
            }
        }
        // Tapping the reply author block cancels reply mode: the callback runs first, then the
        // prefix is stripped from the text.
        binding.layoutAuthorReply.root.setOnClickListener {
            replyCancelAction()
            exitReplyMode()
        }
        binding.editCommentAttachImageBtn.setOnClickListener {
            showAttachMenu()
        }
    }

    /**
     * Hides and disables publishing first. Each call adds another watcher to the field.
     */
    fun setupMentionDetection() {
        setPublishInProgress(false)
        setPublishBtnEnabled(false)
        setPublishBtnVisibility(false)
        binding.editCommentTextEt.addTextChangedListener(object : TextWatcher {
            private val mentionChar = '@'
            private var inMention = false
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // not used
            }

            override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
                // Don't do anything with anything other than individual letter changes
                if (abs(before - count) > 1) {
                    return
                }
                // An emptied field closes any open mention.
                if (text.isEmpty()) {
                    mentionAction(CommentNoneScreen)
                    inMention = false
                    return
                }
                // Determine if the user has just created a new mention
                if (mentionChar == text.last()) {
                    mentionAction(CommentEmptyScreen)
                    inMention = true
                } else if (!text.last().isLetterOrDigit() && inMention) {
                    mentionAction(CommentNoneScreen)
                    inMention = false
                }
                if (inMention && text.last() != mentionChar) {
                    // The +1 is to remove the actual 'at' symbol
                    val mentionStart = text.lastIndexOf(char = mentionChar) + 1
                    val query = StringBuilder()
                    text.subSequence(mentionStart, text.length)
                        .toString()
                        .map {
                            if (it.isLetterOrDigit()) {
                                query.append(it)
                            }
                        }

                    when {
                        // Compares the length of the whole text, not the query. "@ab" (3) gives
                        // the short screen, while "hi @a" (5) gives the full one.
                        text.length < 4 -> {
                            mentionAction(CommentShortMentionScreen(query.toString()))
                        }

                        else -> {
                            mentionAction(CommentMentionScreen(query.toString()))
                        }
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {
                // not used
            }
        })
    }

    fun setOnPublishCommentListener(action: () -> Unit) {
        publishAction = action
    }

    fun setOnReplyModeCancelListener(action: () -> Unit) {
        replyCancelAction = action
    }

    fun setOnEditModeCancelListener(action: () -> Unit) {
        editCancelAction = action
    }

    fun setOnImageSelectionListener(action: (ImageSource) -> Unit) {
        imageSelectionAction = action
    }

    fun setOnImageChosenListener(action: (UploadedImage?) -> Unit) {
        binding.editCommentAttachedImageView.onImageLoadedListener = action
    }

    fun setOnImageClosedListener(action: () -> Unit) {
        binding.editCommentAttachedImageView.onImageClosedListener = action
    }

    fun setOnImageFocusChangeListener(action: (Boolean) -> Unit) {
        binding.editCommentAttachedImageView.onImageFocusChangeAction = action
    }

    fun focusChanges(): InitialValueObservable<Boolean> {
        return editText.focusChanges()
    }

    fun textChanges(): InitialValueObservable<CharSequence> {
        return editText.textChanges()
    }

    fun setCommentImage(path: String, openOnClick: Boolean) {
        binding.editCommentAttachedImageView.updatePath(path, openOnClick)
    }

    /**
     * Disables the attach button while a preview is shown. The text loses focus when the preview
     * is hidden, and the padding is recomputed either way.
     */
    fun setCommentImagePreview(show: Boolean) {
        binding.editCommentAttachedImageView.actionIfChanged(show) {
            if (!show) {
                binding.editCommentTextEt.clearFocus()
            }
            binding.editCommentAttachedImageView.visibility = if (show) View.VISIBLE else View.GONE
        }
        setAttachButtonEnabled(!show)
        setEditCommentPadding(show)
    }

    /**
     * Returns to NONE mode: hides the mode bar and the progress indicator, clears text, focus and
     * image, hides the keyboard, and forgets new text.
     */
    fun resetComment() {
        commentTypeMode = CommentMode.NONE
        updateModeBar(false, empty(), empty())
        setPublishInProgress(false)
        binding.editCommentTextEt.text.clear()
        binding.editCommentTextEt.clearFocus()
        binding.editCommentAttachedImageView.clearImage()
        KeyboardHelper.hide(binding.editCommentTextEt)
        hasNewText = false
    }

    fun setPublishInProgress(inProgress: Boolean) {
        binding.editCommentPublishBtn.visibility = if (inProgress) View.GONE else View.VISIBLE
        binding.editCommentPublishProgressIndicator.visibility = if (inProgress) View.VISIBLE else View.GONE
    }

    fun showCommentKeyboard() {
        showKeyboard(binding.editCommentTextEt)
    }

    /**
     * Without new text, this strips the old prefix from the current text, builds a new prefix
     * (empty for a deleted comment) and shortens the remaining text. With max 10 and 15
     * characters, substring(0, 9) keeps 9. It then formats both parts into the field and records
     * initialText. With new text, the field is only focused.
     */
    fun setReplyComment(repliedComment: Comment) {
        commentTypeMode = CommentMode.REPLY
        updateModeBar(true, resources.getString(R.string.comment_reply_mode_title_text), repliedComment.author.name)
        if (!hasNewText) {
            val textToAdd = commentText.replace(replyPrefix, empty(), ignoreCase = false)
            replyPrefix = if (!repliedComment.isDeleted) {
                context.getString(R.string.comment_reply_mention_text, repliedComment.author.name)
            } else {
                empty()
            }
            val result = if (textToAdd.length > replyAuthorMaxName) {
                textToAdd.substring(0, replyAuthorMaxName - 1)
            } else {
                textToAdd
            }
            setText(context.getString(R.string.comment_reply_text, replyPrefix, result))

            initialText = commentText
        } else {
            focusWithKeyboard(binding.editCommentTextEt)
        }
        // The old subscription is dropped first. An InitialValueObservable emits the current text
        // on subscribe, which equals initialText, so hasNewText starts false.
        textSubscription.dispose()
        textSubscription = textChanges().subscribe {
            hasNewText = initialText != it.toString() && it.isNotEmpty()
        }
    }

    /**
     * A null comment only hides the mode bar; it changes neither the mode nor the text.
     */
    fun setEditComment(editComment: Comment?) {
        if (editComment != null) {
            setText(editComment.text)
            commentTypeMode = CommentMode.EDIT
        }
        updateModeBar(
            show = editComment != null,
            preText = resources.getString(R.string.comment_edit_mode_title_text),
            replyTo = empty(),
        )
    }

    fun setPublishBtnEnabled(enabled: Boolean) {
        binding.editCommentPublishBtn.alpha = if (enabled) 1.0f else 0.5f
        binding.editCommentPublishBtn.isEnabled = enabled
    }

    /**
     * Shows or hides the attach and publish buttons together.
     */
    fun setPublishBtnVisibility(visible: Boolean) {
        binding.editCommentAttachImageBtn.visibility = if (visible) View.VISIBLE else View.GONE
        binding.editCommentPublishBtn.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun setAttachButtonEnabled(enabled: Boolean) {
        binding.editCommentAttachImageBtn.isEnabled = enabled
        binding.editCommentAttachImageBtn.alpha = if (enabled) 1.0f else 0.5f
    }

    private fun setEditCommentPadding(isPreviewVisible: Boolean) {
        // Waits for layout so the preview's height is measured; with extraPadding 16 and a 120 px
        // preview, the bottom padding becomes 136.
        doOnGlobalLayout {
            val photoPreviewOffset = binding.editCommentAttachedImageView.getHeight()
            val paddingExtra = if (isPreviewVisible) extraPadding + photoPreviewOffset else extraPadding
            binding.editCommentTextEt.setPadding(binding.editCommentTextEt.paddingLeft, binding.editCommentTextEt.paddingTop, binding.editCommentTextEt.paddingRight, paddingExtra)
        }
    }

    /**
     * Replacing the text also focuses the field with the keyboard.
     */
    private fun setText(comment: String) {
        binding.editCommentTextEt.setText(comment)
        focusWithKeyboard(binding.editCommentTextEt)
    }

    private fun showAttachMenu() {
        val popup = PopupMenu(context, binding.editCommentAttachImageBtn)
        popup.inflate(R.menu.comment_attach_image_menu)
        // Menu items map to CAMERA or GALLERY; returning true consumes every click, including
        // other items.
        popup.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.attach_image_camera -> {
                    imageSelectionAction(ImageSource.CAMERA)
                }
                R.id.attach_image_gallery -> {
                    imageSelectionAction(ImageSource.GALLERY)
                }
            }
            true
        }
        popup.show()
    }

    /**
     * Strips the reply prefix but keeps the rest of the user's text, then clears hasNewText.
     */
    private fun exitReplyMode() {
        commentTypeMode = CommentMode.NONE
        updateModeBar(false, empty(), empty())
        val withoutName = commentText.replace(replyPrefix, empty(), false)
        binding.editCommentTextEt.setText(withoutName)
        focusWithKeyboard(binding.editCommentTextEt)
        hasNewText = false
    }

    /**
     * A non-empty replyTo shows the author block and hides the cancel button; otherwise, as in
     * edit mode, the cancel button shows instead.
     */
    private fun updateModeBar(show: Boolean, preText: String, replyTo: String) {
        // Update as reply mode if there is a name
        binding.editCommentModeBar.visibility = if (show) View.VISIBLE else View.GONE
        binding.counterText.text = preText
        binding.layoutAuthorReply.authorName.text = replyTo
        val isReply = replyTo.isNotEmpty()
        binding.layoutAuthorReply.root.visibility = if (isReply) View.VISIBLE else View.GONE
        binding.editCommentModeBarCancelBtn.visibility = if (isReply) View.GONE else View.VISIBLE
    }
}

// The comment input's views under the names this view uses (CommentInputBinding names them by kind).
private val CommentInputBinding.editCommentTextEt get() = editText
private val CommentInputBinding.editCommentPublishBtn get() = sendButton
private val CommentInputBinding.editCommentPublishProgressIndicator get() = loadingIndicator
private val CommentInputBinding.editCommentAttachedImageView get() = imageView
private val CommentInputBinding.editCommentAttachImageBtn get() = backButton
private val CommentInputBinding.editCommentModeBar get() = inputLayout
private val CommentInputBinding.editCommentModeBarCancelBtn get() = submitButton
private val CommentInputBinding.layoutAuthorReply get() = replyBinding
private val app.binding3.LinearIconTextBinding.authorName get() = labelText
