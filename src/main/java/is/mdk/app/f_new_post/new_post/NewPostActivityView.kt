package `is`.mdk.app.f_new_post.new_post

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.PersistableBundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import androidx.activity.result.contract.ActivityResultContracts.OpenDocument
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.activity.result.contract.ActivityResultContracts.TakePicturePreview
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dragdrop.BorderDragTarget
import app.editor.paragraph.MediaContainerAdapter
import app.editor.paragraph.MediaContainerController
import app.editor.paragraph.VideoItemController
import app.editor.paragraph.VideoLinkPreviewController
import app.media.BitmapSaver
import app.permission2.UriWrapper
import app.post.PostType
import drag.DragController
import ru.surfstudio.android.easyadapter.holder.BindableViewHolder
import app.newpost.ComposePostViewModel
import app.newpost.NewPostPresenter
import app.screen.EditTextBinding
import app.screen.LinkCreationBinding
import app.screen.MarkdownEditBinding
import app.screen.MainBinding
import app.snackbar.SnackbarShower
import base.BaseActivity
import `in`.MediaType
import `is`.mdk.app.R
import `is`.mdk.app.f_new_post.new_post.imagepost.imagepicker.ImageStorageActivity
import `is`.mdk.app.f_new_post.new_post.widget.link.LinkCreationView
import `is`.mdk.app.f_new_post.new_post.widget.markdown.MarkdownEditText
import mediacontrols.MediaItemUi
import presenter.BaseActivityPresenter
import titles.TitleHolder
import values.AppDependencies

/**
 * The post editor: the post's board, its title and its text paragraphs, and the publish button. The presenter keeps
 * the post; this view shows it and reports the user's edits and taps back.
 */
class NewPostActivityView : BaseActivity() {

    lateinit var snackbarShower: SnackbarShower
    lateinit var presenter: NewPostPresenter
    lateinit var binding: MainBinding

    private val adapter = EditorAdapter()
    private lateinit var dragController: DragController

    /** Media paragraphs of a text post (images, animations; moved by drag), its video links, and the one media slot of an image or video post (picked and removed by its buttons). */
    private val mediaController by lazy { MediaContainerAdapter(FocusChangedRef(presenter), MediaLoadedRef(presenter), UploadMediaRef(presenter), InitializeDragRef(dragController), BorderClickedRef(presenter), InitPlayerRef(presenter), StopPlayerRef(presenter)) }
    private val videoLinkController by lazy { VideoLinkPreviewController(FocusChangedRef2(presenter), InitializeDragRef2(dragController), BorderClickedRef(presenter)) }
    private val mediaSlotController by lazy { MediaContainerController(OpenGalleryRef(presenter), RemoveMediaItemRef(presenter), FocusChangedRef3(presenter), MediaLoadedRef(presenter), UploadMediaRef(presenter)) }
    private val videoSlotController by lazy { VideoItemController(OpenVideoPickerRef(presenter), RemoveMediaItemRef2(presenter), FocusChangedRef4(presenter), MediaLoadedRef(presenter), UploadMediaRef(presenter), InitPlayerRef(presenter), StopPlayerRef(presenter)) }

    /** The device picker hands back the paths of the chosen images; each is added to the post and uploaded. */
    private val galleryLauncher = registerForActivityResult(StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.getStringArrayExtra("images")?.forEach(presenter::addMediaFromData)
        }
    }

    /** The camera hands back its photo, as the image picker's camera tile takes it; saved as a file, it is added and uploaded. */
    private val cameraLauncher = registerForActivityResult(TakePicturePreview()) { bitmap ->
        bitmap?.let { presenter.addMediaFromData(BitmapSaver(this).saveToCache(it, "${System.currentTimeMillis()}.jpg").path) }
    }

    /** The system's document picker for videos (the importer takes a persistable permission on its uri); the video is added and uploaded. */
    private val videoLauncher = registerForActivityResult(OpenDocument()) { uri ->
        uri?.let { presenter.addMediaFromUri(UriWrapper(it)) }
    }

    fun presenter(): NewPostPresenter = presenter

    override fun getPresenters(): Array<out NewPostPresenter> = arrayOf(presenter)

    override fun createPresenter(): BaseActivityPresenter<*, *, *> =
        AppDependencies.presenterFactory()(intent, NewPostActivityView::class) as BaseActivityPresenter<*, *, *>

    override fun getScreenName(): String = "NewPostActivityView"

    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?, viewRecreated: Boolean) {
        super.onCreate(savedInstanceState, persistentState, viewRecreated)
        binding = MainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.setNavigationIcon(R.drawable.back_icon)
        binding.toolbar.setNavigationOnClickListener { presenter.tryCloseScreen() }
        binding.header.setOnClickListener { presenter.openTagSelection() }
        binding.sendButton.setOnClickListener { presenter.submitPost() }
        binding.leftButton.setOnClickListener { presenter.requestGalleryPermission() }
        binding.list.layoutManager = LinearLayoutManager(this)
        binding.list.adapter = adapter
        // The selected row takes its focus back itself after a render's bind pass; the list's own recovery gave it to the title.
        binding.list.preserveFocusAfterLayout = false
        dragController = DragController(binding.list, DragStartedRef(this), DraggedRef(presenter), DragFinishedRef(this), DragCanceledRef(this))
        presenter.attachRecyclerView(binding.list)
        showEmptyTag()
    }

    override fun onBackPressed() {
        presenter.tryCloseScreen()
    }

    fun renderState(state: ComposePostViewModel) {
        adapter.postType = state.postType
        adapter.titleFocused = state.selectedMediaId == -1L
        adapter.show(state.titleField, state.items.toList())
        binding.sendButton.isEnabled = !state.hasExcludedState()
        setSaveEnabled(state.isSaveable())
        if (state.post.tag.id != 0L) showTag(state)
    }

    fun showTag(state: ComposePostViewModel) {
        binding.nameText.text = state.post.tag.title
    }

    fun showEmptyTag() {
        binding.nameText.setText(R.string.choose_board)
    }

    /** A post that can't be saved yet keeps its button, dimmed: a tap says what is missing. */
    fun setSaveEnabled(enabled: Boolean) {
        binding.sendButton.alpha = if (enabled) 1f else 0.5f
    }

    fun scrollToEnd() = binding.list.scrollToPosition(adapter.itemCount - 1)

    fun setAddMediaEnabled(enabled: Boolean) {
        binding.leftButton.isEnabled = enabled
        binding.rightButton.isEnabled = enabled
    }

    fun setMaxTextLength(length: Int) {
        adapter.maxLength = length
    }

    fun setTextToolsVisible(visible: Boolean) {
        binding.leftButton.isEnabled = visible
    }

    fun setParagraphToolsVisible(visible: Boolean) {
        binding.rightButton.isEnabled = visible
    }

    fun insertLink(link: String?) {
        (currentFocus as? EditText)?.let { it.text.insert(it.selectionStart.coerceAtLeast(0), link.orEmpty()) }
    }

    /** A paragraph picked up to be moved: the presenter marks it while it is dragged. */
    fun onDragStarted(id: Long) = presenter.setSelectedMediaIndex(id)

    /** The dragged paragraph dropped: it moves next to the border it was dropped on. */
    fun onDragFinished() = presenter.clearMediaList()

    fun onDragCanceled() = presenter.resetDraft()

    fun openCamera() = cameraLauncher.launch(null)

    fun openGallery() = galleryLauncher.launch(Intent(this, ImageStorageActivity::class.java).putExtra("limit", 1))

    fun openVideoPicker() = videoLauncher.launch(arrayOf("video/*"))

    fun showTextLengthHint(length: Int, max: Int) {
        binding.emptyText.text = "$length / $max"
    }

    fun showCommunityRules(description: String, text: String, url: String) {
        binding.emptyText.text = text.ifEmpty { description }
    }

    fun showTitleError() = snackbarShower.show(R.string.new_post_title_error)
    fun showBoardRequiredError() = snackbarShower.show(R.string.new_post_board_error)
    fun showBoardOnboarding() = snackbarShower.show(R.string.new_post_board_onboarding)
    fun showInvalidLinkError() = snackbarShower.show(R.string.new_post_link_error)
    fun showImageError() = snackbarShower.show(R.string.new_post_media_error)
    fun showVideoError() = snackbarShower.show(R.string.new_post_media_error)
    fun showImageNotAllowed() = snackbarShower.show(R.string.new_post_not_allowed)
    fun showVideoNotAllowed() = snackbarShower.show(R.string.new_post_not_allowed)
    fun showLinkNotAllowed() = snackbarShower.show(R.string.new_post_not_allowed)
    fun showTextNotAllowed() = snackbarShower.show(R.string.new_post_not_allowed)
    fun showArticleNotAllowed() = snackbarShower.show(R.string.new_post_not_allowed)
    fun showCantEditDueTimeError() = snackbarShower.show(R.string.new_post_edit_time_error)
    fun showBadFileFormatError() = snackbarShower.show(R.string.new_post_file_error)
    fun showVideoFormatNotSupportedError() = snackbarShower.show(R.string.new_post_file_error)
    fun showVideoTooLargeError() = snackbarShower.show(R.string.new_post_file_error)
    fun showVideoTooLongError() = snackbarShower.show(R.string.new_post_file_error)

    /**
     * The title (first row), then the post's items: text paragraphs, each a markdown field that reports its text to the
     * presenter, link rows that take the link's address, and images, dimmed until their upload is done.
     */
    private inner class EditorAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var title = TitleHolder("", false)
        var paragraphs: List<MediaItemUi> = emptyList()
        var maxLength = 6000
        var postType = PostType.TEXT
        var titleFocused = false

        fun show(title: TitleHolder, paragraphs: List<MediaItemUi>) {
            this.title = title
            this.paragraphs = paragraphs
            // A render from a row that the list binds while it lays itself out (a link row taking its focus back) waits for that layout to end.
            if (binding.list.isComputingLayout) binding.list.post { notifyDataSetChanged() } else notifyDataSetChanged()
        }

        override fun getItemCount(): Int = 1 + paragraphs.size

        override fun getItemViewType(position: Int): Int = when {
            position == 0 -> 0
            paragraphs[position - 1].mediaItem.type == MediaType.TEXT_ONLY -> 1
            paragraphs[position - 1].mediaItem.type == MediaType.LINK -> 6
            postType == PostType.IMAGE -> 4
            postType == PostType.VIDEO -> 5
            paragraphs[position - 1].mediaItem.type == MediaType.LINKED_VIDEO -> 3
            else -> 2
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            when (viewType) {
                2 -> return mediaController.createViewHolder(parent)
                3 -> return videoLinkController.createViewHolder(parent)
                4 -> return mediaSlotController.createViewHolder(parent)
                5 -> return videoSlotController.createViewHolder(parent)
            }
            if (viewType == 6) return linkHolder(parent)
            val field = if (viewType == 0) EditTextBinding.inflate(LayoutInflater.from(parent.context), parent, false).editText
            else MarkdownEditBinding.inflate(LayoutInflater.from(parent.context), parent, false).markdownEditText
            field.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            return FieldHolder(field, viewType == 0)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (getItemViewType(position) == 6) {
                holder.itemView.findViewById<LinkCreationView>(R.id.link_card).mediaItemUi = paragraphs[position - 1]
            } else if (holder !is FieldHolder) {
                @Suppress("UNCHECKED_CAST")
                (holder as BindableViewHolder<MediaItemUi>).bind(paragraphs[position - 1])
            } else if (position == 0) {
                holder.bind(-1L, title.title, if (title.needShowErrorHint) R.string.error_hint else R.string.new_post_title_hint, 200)
                // The title, focused last (its id -1 selects no item), takes the focus back after the bind pass, as a paragraph does.
                if (titleFocused) holder.itemView.post { holder.itemView.requestFocus() }
            } else {
                val paragraph = paragraphs[position - 1]
                holder.bind(paragraph.mediaItem.id, paragraph.mediaItem.text, R.string.new_post_text_hint, paragraph.maxCharLimit.coerceAtMost(maxLength))
                // As the paragraph controller binds it: the focused paragraph's field takes the focus after the bind pass.
                if (paragraph.isFocused && !paragraph.isHidingKeyboard) holder.itemView.post { holder.itemView.requestFocus() }
            }
        }
    }

    /** A link row: its address goes into the post's link item; done or leaving the row previews the link. */
    private fun linkHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = LinkCreationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.root.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.linkCreationView.onFocusChangeAction = { focused, id -> presenter.onMediaSelectionChanged(id, focused) }
        binding.linkCreationView.onMakeLinkPreviewAction = MakeLinkPreviewRef(presenter)
        binding.linkCreationView.onDeleteAction = { presenter.removeMedia(it) }
        binding.linkCreationView.onLinkInvalidAction = UpdateSendEnabledRef(presenter)
        return object : RecyclerView.ViewHolder(binding.root) {}
    }

    private inner class FieldHolder(private val field: EditText, private val isTitle: Boolean) : RecyclerView.ViewHolder(field), BorderDragTarget {
        private var paragraphId = -1L
        override val dragItemId get() = paragraphId

        private val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                if (isTitle) presenter.updatePostTitle(s.toString()) else presenter.updateMediaText((field as MarkdownEditText).markdown, paragraphId)
                // As the paragraph controller splits it: Enter keeps the first line here and makes the rest new paragraphs after it.
                val lines = if (isTitle) emptyList() else (field as MarkdownEditText).markdown.split('\n')
                if (lines.size > 1) {
                    (field as MarkdownEditText).markdown = lines.first()
                    AddNewParagraphsCallback(presenter)(paragraphId, lines.drop(1))
                }
            }
        }

        init {
            field.addTextChangedListener(watcher)
            field.setOnFocusChangeListener { _, focused -> presenter.onMediaSelectionChanged(paragraphId, focused) }
        }

        fun bind(id: Long, text: String, hint: Int, maxLength: Int) {
            paragraphId = id
            field.setHint(hint)
            field.filters = arrayOf(InputFilter.LengthFilter(maxLength))
            if (field is MarkdownEditText) {
                // As the paragraph controller binds it: the markdown is shown styled, the cursor at its end.
                field.removeTextChangedListener(watcher)
                field.markdown = text
                field.setSelection(field.length())
                field.addTextChangedListener(watcher)
            } else if (field.text.toString() != text) {
                field.removeTextChangedListener(watcher)
                field.setText(text)
                field.addTextChangedListener(watcher)
            }
        }
    }
}
