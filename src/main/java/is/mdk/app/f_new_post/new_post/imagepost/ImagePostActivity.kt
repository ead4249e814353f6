/*
 * Renders a screen for composing an image post: a title field, a horizontal list of photos that
 * can be dragged to reorder, and a board selector. User actions are forwarded to the presenter,
 * which calls back into the public show and update methods to render its state. Results from the
 * board picker, the photo picker and the storage permission request arrive through result
 * launchers. These launchers are registered as field initializers, so they exist before the
 * activity starts. The view binding exists only between onCreate and onDestroy, and views are
 * reached through requireBinding.
 */
package `is`.mdk.app.f_new_post.new_post.imagepost

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.PersistableBundle
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import android.text.Editable
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import `is`.mdk.app.domain.tag.Tag
import `is`.mdk.app.f_new_post.board.AddBoardActivityView
import `is`.mdk.app.f_new_post.new_post.imagepost.imagepicker.ImageStorageActivity
import `is`.mdk.app.f_new_post.new_post.imagepost.model.PhotoUi
import app.imagepost.presenter.ImagePostPresenter as ImagePostActivityPresenter
import app.snackbar.SnackbarShower
import app.dialog.ConfirmDialog
import app.feed.rules.RulesDialogFragment
import util.applyTint
import util.dpToPx
import app.viewext.showKeyboard
import extensions.showToast
import resources.R
import imagepost.PhotosAdapter
import imagepost.PhotoDragCallback
import imagepost.PhotoSpacingDecoration
import values.AppDependencies
import presenter.BaseActivityPresenter as ScreenComponent
import databinding.ActivityImagePostBinding
import inputfilter.WhitespaceFilter
import base.BaseActivity
import com.google.android.material.snackbar.Snackbar

class ImagePostActivity : BaseActivity() {

    lateinit var messageController: SnackbarShower
    lateinit var presenter: ImagePostActivityPresenter
    /**
     * Returns the single presenter. Reading presenter before it has been assigned throws
     * UninitializedPropertyAccessException.
     */
    override fun getPresenters(): Array<out ImagePostActivityPresenter> = arrayOf(presenter)

    /**
     * Calls the factory from AppDependencies with this screen's intent and class, then casts the
     * result. The cast throws ClassCastException if the factory returns a different type.
     */
    override fun createPresenter(): ScreenComponent<*, *, *> =
        AppDependencies.presenterFactory()(intent, ImagePostActivity::class) as ScreenComponent<*, *, *>

    override fun getScreenName(): String = "ImagePostActivity"

    private var binding: ActivityImagePostBinding? = null

    /**
     * Throws IllegalArgumentException when binding is null, which is the case before inflation in
     * onCreate and after onDestroy.
     */
    private val requireBinding: ActivityImagePostBinding
        get() = requireNotNull(binding)

    private val permissionLauncher = registerForActivityResult(RequestPermission(), ::onPermissionResult)
    /**
     * The result from the settings screen is ignored, because the user returns to this screen and
     * grants the permission again by tapping.
     */
    private val settingsLauncher = registerForActivityResult(StartActivityForResult()) { }
    private val addBoardLauncher = registerForActivityResult(StartActivityForResult(), ::onBoardPicked)
    private val photoLauncher = registerForActivityResult(StartActivityForResult(), ::onPhotosPicked)

    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?, viewRecreated: Boolean) {
        super.onCreate(savedInstanceState, persistentState, viewRecreated)
        // Inflation has to come before setContentView and setupViews, because both read the
        // binding.
        binding = ActivityImagePostBinding.inflate(layoutInflater)
        // Slides this screen in while the previous screen stays still. finish plays the reverse
        // transition.
        overridePendingTransition(R.anim.slide_in, R.anim.stay)
        setContentView(requireBinding.root)
        setupViews()
    }

    override fun finish() {
        super.finish()
        // The transition is set after super.finish so that it applies to this exit.
        overridePendingTransition(R.anim.stay, R.anim.slide_out)
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    private fun setupViews() {
        requireBinding.toolbar.run {
            setNavigationOnClickListener(::onNavigationClick)
            setOnMenuItemClickListener(::onSaveMenuClick)
        }
        requireBinding.questionSubtitleView.setOnClickListener(::onAddBoardClick)
        requireBinding.rulesTextView.setOnClickListener(::onRulesClick)
        requireBinding.questionInputView.run {
            // Replaces any filters set in the layout with WhitespaceFilter plus a cap of 200
            // characters.
            filters = arrayOf(WhitespaceFilter(), InputFilter.LengthFilter(200))
            addTextChangedListener(inputTextWatcher)
        }
        requireBinding.photosListView.run {
            adapter = photoAdapter
            itemAnimator = DefaultItemAnimator()
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            setHasFixedSize(true)
            addItemDecoration(PhotoSpacingDecoration())
        }

        itemTouchHelper.attachToRecyclerView(requireBinding.photosListView)
        // Focus and the keyboard are requested 100 ms later, posted on the root view, rather than
        // synchronously during onCreate.
        requireBinding.root.postDelayed({
            requireBinding.questionInputView.run {
                requestFocus()
                showKeyboard()
            }
        }, 100L)
    }

    /**
     * This lazy is unsynchronized, so the first read must happen on the main thread. The presenter
     * must already be assigned, because its method references are bound when the adapter is built.
     * The first callback requests storage permission, and the other two send remove and reload
     * taps to the presenter.
     */
    private val photoAdapter by lazy(LazyThreadSafetyMode.NONE) {
        PhotosAdapter(
            { permissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE) },
            presenter::onRemovePhotoClick,
            presenter::onReloadPhotoClick
        )
    }

    private val itemTouchHelper by lazy {
        // Reorder gestures on the photo list are reported to the presenter through onMovePhoto.
        ItemTouchHelper(PhotoDragCallback(presenter::onMovePhoto))
    }

    private fun onSaveMenuClick(item: MenuItem): Boolean {
        presenter.onSubmitClick()
        // Returning true marks the menu click as consumed.
        return true
    }

    private fun onNavigationClick(view: View) {
        presenter.confirmClose()
    }

    private fun onAddBoardClick(view: View) {
        addBoardLauncher.launch(Intent(this, AddBoardActivityView::class.java))
    }

    private fun onRulesClick(view: View) {
        presenter.loadBoardRules()
    }

    private fun onPermissionResult(granted: Boolean) {
        // When permission is granted, the presenter takes over. When it is denied, a snackbar
        // offers a way to open the app settings.
        if (granted) presenter.showRemainingSlots()
        else showPermissionSnackbar()
    }

    private fun onBoardPicked(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            (result.data?.extras?.get("extra_result") as? Tag)?.let(presenter::setBoard)
        }
    }

    private fun onPhotosPicked(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // A missing "images" array becomes an empty array, so nothing is added. Each path is
            // passed to addImage in the order it was returned.
            val images = result.data?.extras?.getStringArray("images") ?: emptyArray()
            images.forEach(presenter::addImage)
        }
    }

    private val inputTextWatcher = object : TextWatcher {
        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            // Sends the field's full current text, not just the changed range. For example, typing
            // "b" after "a" sends "ab".
            presenter.setTitle(requireBinding.questionInputView.text.toString())
        }

        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun afterTextChanged(text: Editable?) {}
    }

    private fun showPermissionSnackbar() {
        Snackbar.make(requireBinding.root, R.string.permission_denied, Snackbar.LENGTH_LONG)
            .setAction(R.string.settings, ::onPermissionSnackbarAction)
            .show()
    }

    private fun onPermissionSnackbarAction(view: View) {
        openAppSettings()
    }

    private fun openAppSettings() {
        // Opens the system details page for this app's package, where the user can grant the
        // denied permission by hand.
        settingsLauncher.launch(
            Intent(ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:$packageName")).apply {
                addCategory(Intent.CATEGORY_DEFAULT)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        )
    }

    fun showPhotos(items: List<PhotoUi>) {
        // Hands the adapter a copy, so later changes to the caller's list do not change what the
        // adapter holds.
        photoAdapter.submitList(items.toList())
    }

    fun showBoard(board: Tag, fromCat: Boolean) {
        // When fromCat is true, board picking is disabled, and the title and arrow are tinted with
        // the disabled color.
        requireBinding.questionSubtitleView.isClickable = !fromCat
        requireBinding.boardAvatarImageView.run {
            isVisible = !board.isEmpty()
            setAvatarUrl(board.avatarPreviewUrl)
        }
        requireBinding.boardTitleTextView.run {
            // An empty board shows the "choose board" prompt. A board with id -1 shows its title,
            // and any other board shows its url.
            text = when {
                board.isEmpty() -> getString(R.string.choose_board)
                board.id == -1L -> getString(R.string.board_title_format, board.title)
                else -> getString(R.string.board_url_format, board.url)
            }
            setTextColor(ContextCompat.getColor(context, if (fromCat) R.color.disabled else R.color.text))
            // The start padding is 16dp when no board is chosen and 12dp otherwise, converted to
            // pixels for this context.
            setPadding((if (board.isEmpty()) 16 else 12).dpToPx(context), 0, 0, 0)
        }
        requireBinding.boardStatusImageView.run {
            // The icon is shown only for a real, non-empty board with a nonzero minCoinsToPost.
            // For example, a board with minCoinsToPost of 0f never shows it. A closed board gets
            // the closed icon, and other boards get the coins icon.
            isVisible = board.minCoinsToPost != 0f && !board.isEmpty() && board.id != -1L
            setImageResource(if (board.isClosed()) R.drawable.ic_board_closed else R.drawable.ic_board_coins)
        }
        requireBinding.bottomArrowImageView.drawable.applyTint(
            ContextCompat.getColor(this@ImagePostActivity, if (fromCat) R.color.disabled else R.color.accent)
        )

        // The rules link is hidden for boards with id -1.
        requireBinding.rulesTextView.isVisible = board.id != -1L
    }

    fun showBoardRules(board: Tag, rules: String) {
        // The fragment tag is the dialog's simple class name.
        RulesDialogFragment.newInstance(board.description, rules, board.url).let { dialog ->
            dialog.show(supportFragmentManager, dialog::class.simpleName)
        }
    }

    fun updateMenuTitle(hasBoard: Boolean) {
        // The span covers the whole "publish" string and colors it accent when a board is chosen,
        // or disabled otherwise.
        val blueTitle = SpannableString(getString(R.string.publish)).apply {
            setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        this@ImagePostActivity,
                        if (hasBoard) R.color.accent else R.color.disabled
                    )
                ),
                0,
                length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // Assumes the publish action is the first item in the toolbar menu.
        requireBinding.toolbar.menu.getItem(0).title = blueTitle
    }

    fun setDescriptionText(text: String) {
        // setText fires inputTextWatcher, so this text is sent back to presenter.setTitle.
        requireBinding.questionInputView.setText(text)
    }

    fun showError() {
        // messageController is lateinit and must be assigned before an error is shown.
        messageController.showToast(R.string.error)
    }

    fun showConfirmDialog() {
        ConfirmDialog().apply {
            // Cancelling calls save(false). Confirming reuses the subtitle's click listener, which
            // opens the board picker.
            onCancel = { presenter.save(false) }
            onConfirm = { requireBinding.questionSubtitleView.performClick() }
        }.show(
            supportFragmentManager,
            ConfirmDialog::class.simpleName
        )
    }

    fun openImageStorage(limit: Int) {
        val intent = Intent(this, ImageStorageActivity::class.java)
        // The number of photos that may still be picked is passed under "limit". The chosen paths
        // come back through onPhotosPicked.
        intent.putExtras(bundleOf("limit" to limit))
        photoLauncher.launch(intent)
    }
}
