/*
 * Screen for searching and picking tags or a user, drawing each presenter-supplied ComposerState
 * into one paginated RecyclerView. onCreate inflates the binding and then sets up the toolbar,
 * open transition, editor and input streams in that order. Text changes and editor actions go to
 * AddBoardPresenter, which draws back through render. render shows tag rows when the state has
 * tags, otherwise the selected user and chosen tags. Tag, user and show-all clicks call the
 * presenter, so presenter must be assigned before onCreate reaches bindInput.
 */
package `is`.mdk.app.f_new_post.board

import android.os.Bundle
import android.os.PersistableBundle
import android.text.InputType
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.addboard.AddBoardPresenter
import app.addboard.ComposerState
import screen.BaseScreenActivity2 as BaseEditActivity
import com.jakewharton.rxbinding2.widget.editorActionEvents
import com.jakewharton.rxbinding2.widget.textChanges
import app.screen.SearchBinding
import decoration.SpacingDecoration
import values.AppDependencies
import app.ui.extensions.showMessage
import `is`.mdk.app.domain.user.User
import app.share.ListItemsModel
import base.Presenter
import app.pagination.PaginationAdapter
import app.editor.paragraph.BoardEmptyRegionController
import app.editor.paragraph.BoardRegionHeaderController
import app.editor.paragraph.EmptySpaceController
import app.editor.paragraph.ShowAllController
import app.ui.placeholder.PlaceholderScreenAdapter
import presenter.BaseActivityPresenter
import app.resources.AttrIds
import res.ColorIds
import res.DrawableIds
import res.StringIds
import app.tag.TagSelection
import app.snackbar.SnackbarShower
import app.tags.CommunityTagAdapter
import app.tags.CounterMode
import app.tags.SearchHeaderAdapter
import app.view.addTextChangedCallback
import app.toolbar.ToolbarBuilder
import app.user.list.UserAdapter
import viewext.moveCursorToEnd
import viewext.setBlockedCharacters
import app.viewext.showKeyboard

class AddBoardActivityView : BaseEditActivity<ComposerState>() {

    private lateinit var binding: SearchBinding

    lateinit var presenter: AddBoardPresenter

    lateinit var messageController: SnackbarShower

    /**
     * Each request for more rows is passed to the presenter.
     */
    private val paginationAdapter = PaginationAdapter {
        presenter.loadNextPage()
    }

    private val tagAdapter = CommunityTagAdapter(
        onTagClickedAction = { presenter.onTagSelected(it) },
        counterMode = CounterMode.FOLLOWERS
    )

    private val searchHeaderAdapter = SearchHeaderAdapter()

    private val userAdapter = UserAdapter(onUserClickAction = {
        presenter.onAddUserTagSelected()
    })

    /**
     * Lazy because binding is only inflated in onCreate; reading model earlier fails on the
     * uninitialized lateinit binding.
     */
    private val placeholderModel by lazy {
        PlaceholderScreenAdapter(binding.placeHolder)
    }

    private val emptySpaceController = EmptySpaceController()
    private val headerController = BoardRegionHeaderController()
    private val emptyController = BoardEmptyRegionController()

    /**
     * When pinned or locked, every tag is listed flat after a spacer. Otherwise the first count
     * tags form the first section and the rest the second: count 3 over 5 tags gives 3 and 2, and
     * a count above the size leaves the second section empty, so its empty text shows.
     */
    private fun buildTagItems(screenModel: ComposerState): ListItemsModel {
        if (screenModel.pinned || screenModel.locked) return ListItemsModel.builder()
            .add(emptySpaceController)
            .addItems(screenModel.tagStream, tagAdapter)

        val mine = screenModel.tagStream.take(screenModel.count)
        val rest = screenModel.tagStream.drop(screenModel.count)

        if (screenModel.tagStream.isEmpty()) return ListItemsModel.builder()
            .add(emptySpaceController)

        return ListItemsModel.builder()
            .addHeader(getString(StringIds.tagsTitle), headerController)
            .addIf(mine.isEmpty(), getString(StringIds.tagsEmptyText), emptyController)
            .addItems(mine, tagAdapter)
            .addIfTrue(screenModel.uploading, ShowAllController(showAllClickListener = {
                screenModel.pinned = true
                presenter.onDoneClicked()
            }))
            .addHeader(getString(StringIds.moreTagsTitle), headerController)
            .addIf(rest.isEmpty(), getString(StringIds.moreTagsEmptyText), emptyController)
            .addItems(rest, tagAdapter)
            .addIfTrue(screenModel.ready, ShowAllController(true, showAllClickListener = {
                screenModel.locked = true
                presenter.onDoneClicked()
            }))
    }

    /**
     * The user header and row appear only when user differs from a default-constructed User; the
     * selected-tags header appears only when tags is non-empty.
     */
    private fun buildUserItems(screenModel: ComposerState): ListItemsModel = ListItemsModel.builder()
        .addIf(screenModel.user != User(), getString(StringIds.userTitle), searchHeaderAdapter)
        .addIf(screenModel.user != User(), screenModel.user, userAdapter)
        .addIf(screenModel.tags.isNotEmpty(), getString(StringIds.tagsSelectedTitle), searchHeaderAdapter)
        .addItems(screenModel.tags, tagAdapter)

    private fun bindInput() {
        presenter.bindQuery(binding.addTagInputEt.textChanges())
        presenter.bindKeyEvents(binding.addTagInputEt.editorActionEvents())

        with(binding.addTagInputEt) {
            // A tap moves the cursor to the end and opens the keyboard.
            setOnClickListener {
                setSelection(text.length)
                showKeyboard()
            }
            setBlockedCharacters { it == '_' || it.isWhitespace() || it.isLetterOrDigit() }
            addTextChangedCallback {
                // Text starting with two spaces loses its first character; the cursor is then
                // moved to the end because setText would otherwise leave it at the start.
                if (it.length > 1 && it.first() == ' ' && it.drop(1).first() == ' ') {
                    binding.addTagInputEt.setText(it.drop(1))
                    binding.addTagInputEt.moveCursorToEnd()
                }
            }
        }
    }

    private fun setupToolbar() {
        ToolbarBuilder
            .from(this)
            .title(getString(StringIds.discardMessage))
            .showNavigation(true)
            .navigationIcon(DrawableIds.closeIcon)
            .backgroundColor(ColorIds.toolbarBackground)
            .onNavigation { finish() }
            .iconTint(ContextCompat.getColor(this, ColorIds.toolbarIconTint))
            .build()
    }

    private fun applyOpenTransition() {
        // Open animation; finish applies its own pair for closing.
        overridePendingTransition(AttrIds.secondaryAttr, AttrIds.primaryAttr)
    }

    private fun setupEditor() {
        val drawable = ContextCompat.getDrawable(this, DrawableIds.tagIcon)
        drawable?.setTint(ContextCompat.getColor(this, ColorIds.tagIconTint))
        binding.addTagInputEt.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)

        binding.recyclerView.adapter = paginationAdapter
        // Spacing is applied to rows of the TagSelection class.
        binding.recyclerView.addItemDecoration(SpacingDecoration(this, orientation = RecyclerView.VERTICAL, decorationClass = TagSelection::class.java))

        with(binding.addTagInputEt) {
            clearFocus()
            // A Done action makes the keyboard emit the editor action that bindInput forwards to
            // the presenter.
            imeOptions = EditorInfo.IME_ACTION_DONE
            setRawInputType(InputType.TYPE_CLASS_TEXT)
        }
    }

    fun showBlacklistError() {
        messageController.showMessage(getString(StringIds.blacklist_error))
    }

    override fun getPresenters(): Array<AddBoardPresenter> = arrayOf(presenter)

    val model: PlaceholderScreenAdapter
        get() = placeholderModel

    override fun getScreenName() = "AddTagsActivityView"

    override fun render(screenModel: ComposerState) {
        // Tag rows win whenever tagStream has entries; otherwise the user and selected tags are
        // shown.
        paginationAdapter.setItems(if (screenModel.tagStream.isNotEmpty()) buildTagItems(screenModel) else buildUserItems(screenModel), screenModel.paginationState)
        // Each render jumps back to the top of the list.
        binding.recyclerView.scrollToPosition(0)
    }

    fun getPresenter(): Presenter<*, *> {
        // Builds a new presenter through the factory on every call instead of returning the
        // presenter field.
        return createPresenter()
    }

    override fun finish() {
        super.finish()
        // Called after super.finish so this transition replaces the default close animation.
        overridePendingTransition(AttrIds.primaryAttr, AttrIds.tertiaryAttr)
    }

    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?, viewRecreated: Boolean) {
        super.onCreate(savedInstanceState, persistentState, viewRecreated)

        // Must come before the setup steps, which all read binding.
        binding = SearchBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar()
        applyOpenTransition()
        setupEditor()
        bindInput()
    }

    override fun createPresenter(): BaseActivityPresenter<*, *, *> {
        // The cast throws ClassCastException if the factory returns any other type.
        return AppDependencies.presenterFactory().invoke(intent, AddBoardActivityView::class) as BaseActivityPresenter<*, *, *>
    }
}
