/*
 * Shows one post with its paged comment tree and a comment composer, acting as the view for
 * PostDetailPresenter: the presenter pushes CommentComposeViewModel states into onRender, and user
 * actions are forwarded back to it. The layout is inflated asynchronously inside a bare
 * FrameLayout, so the mention bottom sheet, listeners and post list are wired only after inflation
 * finishes, and then the presenter is told the view is ready. Each render turns the state into
 * list items through PostItemsBuilder, which onCreatePresenter assembles from lazily built item
 * controllers whose callbacks call the presenter. Attached images come from the camera or the
 * document picker and arrive in onActivityResult. Delayed scrolls run on a handler whose pending
 * posts are dropped when the view is destroyed.
 */
package app.post.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.FileProvider
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior

import `is`.mdk.app.base_ui.dialog.bottom.BottomMenuDialogFragment
import `is`.mdk.app.base_ui.dialog.bottom.BottomMenuItem
import `is`.mdk.app.base_ui.placeholder.PlaceHolderView
import `is`.mdk.app.base_ui.widget.RocketAnimationView
import `is`.mdk.app.base_ui.widget.compound.CompoundButtonViewState
import `is`.mdk.app.base_ui.widget.compound.CompoundTextButton
import `is`.mdk.app.base_ui.widget.post.BackHandleEditText
import `is`.mdk.app.base_ui.widget.rate.PostRateView
import `is`.mdk.app.domain.user.BlockRemoveType
import `is`.mdk.app.domain.user.UserBrief
import `is`.mdk.app.f_post.post.comment.EditCommentView

import ru.surfstudio.android.easyadapter.pagination.PaginationState

import asyncinflate.AsyncViewInflater
import basescreen.BaseScreenFragment
import androidx.core.os.bundleOf
import comment.ui.ImageSource
import app.comment.Comment
import decoration.SpacingItemDecoration
import values.AppDependencies
import format.NumberFormatter
import format.formatShortCount
import ru.surfstudio.android.easyadapter.EasyAdapter as ItemsAdapter
import ru.surfstudio.android.easyadapter.ItemList as ListItemsModel
import mention.UserMentionAdapter
import extensions.showToast
import app.feed.render.ScreenMetrics
import paging.ObservableTagList as PagedDataList
import app.ui.placeholder.PlaceholderScreenAdapter
import app.playback.PlaybackListener
import app.feed.post.PostAuthorItemController
import app.feed.post.PostCarouselItemController
import app.feed.post.PostCommentController
import app.feed.post.PostCommentEmptySpaceController
import app.feed.post.PostCommentLoadMoreController
import app.feed.post.PostCommentTopLevelDividerController
import app.feed.post.PostEmptyCommentController
import app.feed.post.PostEmptySpaceController
import app.feed.post.PostMelviTroController
import app.feed.post.PostLinkController
import app.feed.post.PostMediaController
import app.feed.post.PostInfoController
import mvpview.PostMenuView
import mvpview.ScreenView
import app.feed.post.PostMockCommentController
import app.feed.post.PostNestedCommentController
import app.feed.post.PostNestedCommentLoadMoreController
import app.feed.post.PostSimpleTextItemController
import app.feed.post.PostTitleItemController
import app.feed.post.PostVideoItemController
import app.feed.player.PlayerShowMoreAdapter as FeedPlayerShowMoreAdapter
import post.menu.PostActionMenuBuilder
import post.menu.PostActionPopupMenuViewState
import app.post.Post
import postres.R
import rocket.RocketDialogFragment
import format.RocketStrings
import presenter.BaseFragmentPresenter
import app.snackbar.SnackbarShower
import app.media.VibrationHelper
import app.view.alignViewToBottom
import app.view.doOnGlobalLayout
import viewext.getFileName
import app.view.getVisibleDisplayHeight
import app.view.scrollToViewIfNeeded
import app.view.setFadeVisible
import viewext.setupColors

import java.io.File
import java.io.FileInputStream
import java.util.Date

/**
 * Фрагмент поста.
 */
class PostFragmentView : BaseScreenFragment<CommentComposeViewModel>(), PlaybackListener, ScreenView,
        PostMenuView<CommentComposeViewModel> {

    /**
     * Injected from outside and read by the lazy controller factories, by onCreatePresenter and by
     * nearly every listener, so it must be set before onCreatePresenter runs; the playback
     * callbacks check isInitialized because they can arrive before injection.
     */
    lateinit var presenter: PostDetailPresenter

    /**
     * Shows every toast and snackbar message of this screen; the show* methods below only pick the
     * string resource.
     */
    lateinit var messageController: SnackbarShower

    /**
     * Passed into PostItemsBuilder together with dimensionsResolver; both must be injected before
     * onCreatePresenter builds the list config.
     */
    lateinit var menuViewStateMapper: PostActionMenuBuilder

    lateinit var dimensionsResolver: ScreenMetrics

    /**
     * Runs the one-second delayed scrolls of scrollToCommentDelayed and renderPostList;
     * onDestroyView removes every pending callback so none touches a destroyed view.
     */
    private val handler          = Handler()

    /**
     * Builds the presenter from this fragment's arguments, or from an empty bundle when none were
     * set, through the app-wide factory keyed by this class.
     */
    override fun createViewModel(): BaseFragmentPresenter<*, *> {
        val args = arguments ?: bundleOf()
        return AppDependencies.presenterFactory().invoke(args,
                PostFragmentView::class) as BaseFragmentPresenter<*, *>
    }

    private var placeholderHidden = false
    private var postListAdapter: FeedPlayerShowMoreAdapter? = null
    /**
     * Shared by the post list and the scroll helpers, which call findViewByPosition and
     * scrollToPosition on it directly instead of going through the RecyclerView.
     */
    private var layoutManager: LinearLayoutManager? = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    /**
     * Last focus value reported by the playback callbacks; kept so onCreatePresenter can hand the
     * presenter a focus state that arrived before the presenter existed.
     */
    private var isVisibleToUser = false

    /**
     * Set when playback resumes and consumed on the next render, which reloads the post once and
     * clears the flag.
     */
    private var needsRefresh = false

    /**
     * Конфиг постлиста
     */
    private lateinit var postListConfig: PostItemsBuilder

    /**
     * Drives the mention list sheet: hidden on setup and after a mention is picked, collapsed when
     * mention results arrive.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>

    /**
     * Each lazy controller below is first built when onCreatePresenter assembles PostItemsBuilder,
     * so reading presenter then requires it to be injected; the callbacks capture the presenter,
     * and ShowPostMenuCallback captures this fragment.
     */
    private val postItemsFactory by lazy {
        PostAuthorItemController(
                OpenPostAuthorProfileCallback(presenter),
                OpenCommunityCallback(presenter),
                SubscribeToCommunityCallback(presenter),
                FinishScreenCallback(presenter),
                ShowPostMenuCallback(this)
        )
    }

    private val loaderFactory by lazy {
        PostMelviTroController(OpenFavoredUserListFunction(presenter))
    }

    /**
     * The property names of these factories do not match the controllers they hold; the order of
     * arguments passed to PostItemsBuilder in onCreatePresenter is what decides each controller's
     * role.
     */
    private val moderationFactory by lazy {
        PostLinkController(
                MediaLoadedCallback(presenter),
                OpenLinkCallback(presenter)
        )
    }

    private val counterFactory by lazy {
        PostMediaController(
                GalleryMediaLoadedCallback(presenter),
                OpenPostGalleryCallback(presenter),
                RatePostWithLikeCallback(presenter),
                InitPlayerCallback(presenter),
                StopPlayerCallback(presenter)
        )
    }

    private val commentFactory by lazy {
        PostVideoItemController(
                VideoMediaLoadedCallback(presenter),
                OpenVideoFullScreenCallback(presenter),
                VideoRatePostCallback(presenter)
        )
    }

    private val postComposeFactory by lazy {
        PostSimpleTextItemController(MarkdownMediaLoadedCallback(presenter), OpenMarkdownLinkCallback(presenter))
    }

    private val commentsFactory by lazy {
        PostCarouselItemController(
                FeedOpenPostGalleryCallback(presenter),
                RatePostLikeAction(presenter))
    }

    private val headerFactory by lazy { PostEmptySpaceController() }

    private val placeholderFactory by lazy {
        PostCommentLoadMoreController(LoadPreviousCommentsFunction(presenter))
    }

    private val detailAdapterFactory by lazy {
        PostTitleItemController(PostMediaLoadedCallback(presenter))
    }

    private val voteFactory by lazy {
        PostNestedCommentLoadMoreController(LoadMoreNestedCommentsCallback(presenter))
    }

    /**
     * Top-level comment rows: most actions go to the presenter, while the edit action and the ban
     * confirmation come back to this fragment, which must focus the input or show a dialog.
     */
    private val postContentFactory by lazy {
        PostCommentController(
                OpenCommentAuthorProfileCallback(presenter),
                RateCommentCallback(presenter),
                SetCommentForReplyCallback(presenter),
                OpenCommentClaimDialogCallback(presenter),
                PinCommentFunction(presenter),
                DeleteCommentCallback(presenter),
                EditCommentActionCallback(this),
                SafeModerateCommentCallback(presenter),
                ShowBanUserConfirmCallback(this),
                CommentOpenLinkCallback(presenter),
                OpenCommentGalleryCallback(presenter),
                SwitchCommentBlacklistCallback(presenter),
                CommentInitPlayerCallback(presenter),
                CommentStopPlayerCallback(presenter),
                CommentVisibleCallback(presenter))
    }

    /**
     * Nested reply rows get the same set of actions as top-level comments except pinning, which
     * has no callback here.
     */
    private val authorFactory by lazy {
        PostNestedCommentController(
                OpenCommentAuthorProfileFunction(presenter),
                RateCommentFunction(presenter),
                SetCommentForReplyFunction(presenter),
                OpenCommentClaimDialogFunction(presenter),
                DeleteCommentFunction(presenter),
                HandleEditCommentFunction(this),
                SafeModerateCommentFunction(presenter),
                ShowBanUserConfirmFunction(this),
                OpenLinkFunction(presenter),
                OpenCommentGalleryFunction(presenter),
                SwitchCommentBlacklistFunction(presenter),
                CommentInitPlayerCallback(presenter),
                StopPlayerFunction(presenter),
                CommentVisibleFunction(presenter))
    }
    private val spacingFactory by lazy { PostCommentTopLevelDividerController() }
    private val footerFactory by lazy { PostCommentEmptySpaceController() }
    private val rateFactory by lazy { PostEmptyCommentController() }
    private val titleFactory by lazy { PostMockCommentController() }
    /**
     * Starts without a placeholder view so load states rendered before inflation are only stored;
     * setupBottomSheet replaces it with an adapter bound to the inflated placeholder.
     */
    private var stateAdapter = PlaceholderScreenAdapter()

    /**
     * One adapter instance is reused by the mention list; showMentionUsers replaces its items on
     * each search result.
     */
    private val mentionAdapter = ItemsAdapter()

    /**
     * Content URI given to the camera app as its output target; it points at capturedImgFile
     * through the FileProvider.
     */
    private lateinit var captureImgUri: Uri
    /**
     * Результат выбора конкретного снимка с камеры.
     */
    private lateinit var capturedImgFile: File


    override fun getScreenName() = "PostFragmentView"

    /**
     * The single presenter this base screen manages.
     */
    override val presenters get() = arrayOf(presenter)

    /**
     * Null until the asynchronous inflation has added the layout, which onBind and onCreateView
     * use as the sign the views exist.
     */
    override val swipeRefreshLayout get() = refreshLayout

    override val placeholderAdapter get() = stateAdapter

    /**
     * Uses view? rather than requireView so it can be probed safely before the fragment view
     * exists or before the inflated layout is attached.
     */
    private val refreshLayout
        get() = view?.findViewById<SwipeRefreshLayout>(R.id.post_swipe_refresh)

    /**
     * The lookups below use requireView and find nothing until the async inflation has attached
     * fragment_post, so they may only run after setupBottomSheet.
     */
    private val rootContainer
        get() = requireView().findViewById<CoordinatorLayout>(R.id.root_container)

    private val mentionLayout
        get() = requireView().findViewById<LinearLayout>(R.id.mentionLayout)

    private val mentionRecycler
        get() = mentionLayout.findViewById<RecyclerView>(R.id.searchMention)

    private val postContentRecycler
        get() = requireView().findViewById<RecyclerView>(R.id.post_content_rv)

    private val editCommentView
        get() = requireView().findViewById<EditCommentView>(R.id.post_edit_comment_view)

    private val placeholder
        get() = requireView().findViewById<PlaceHolderView>(R.id.post_placeholder)

    private val rateContainer
        get() = requireView().findViewById<FrameLayout>(R.id.post_rate_container)

    private val postRateView
        get() = rateContainer.findViewById<PostRateView>(R.id.post_rate_view)

    private val rocketButton
        get() = rateContainer.findViewById<RocketAnimationView>(R.id.post_rocket_btn)

    private val rateCountView
        get() = rateContainer.findViewById<TextView>(R.id.post_promo_rocket_count_tv)

    private val sharePromoButton
        get() = rateContainer.findViewById<CompoundTextButton>(R.id.post_promo_share_itv)


    private val editCommentEditText
        get() = editCommentView.editText

    /**
     * Assembles the list builder from all item controllers, which forces every lazy factory above
     * to be created now, then reports the focus state stored by any playback callback that came
     * earlier.
     */
    override fun onCreatePresenter(args: Bundle?, isRestored: Boolean) {
        postListConfig = PostItemsBuilder(
                postItemsFactory, postContentFactory, footerFactory, placeholderFactory, spacingFactory,
                rateFactory, headerFactory, counterFactory, moderationFactory, PostInfoController(), titleFactory,
                authorFactory, voteFactory, postComposeFactory, loaderFactory, detailAdapterFactory, commentFactory,
                commentsFactory, dimensionsResolver, menuViewStateMapper
        )

        presenter.onFocusState(isVisibleToUser)
    }

    /**
     * States pushed before the inflated layout exists are not bound, since onRender reads views
     * through requireView lookups that would fail.
     */
    override fun onBind(screenModel: CommentComposeViewModel?) {
        if (swipeRefreshLayout != null) {
            super.onBind(screenModel)
        }
    }

    override fun onRender(screenModel: CommentComposeViewModel) {

        // A resume since the last render triggers one post reload; the flag is cleared so later
        // renders of the same state do not reload again.
        if(needsRefresh) {
            presenter.refreshPost()
            needsRefresh = false
        }

        // Without a loaded post nothing else is rendered, so the composer, list and rate row keep
        // their previous contents.
        val post = screenModel.post ?: return

        editCommentView.setEditComment(screenModel.editComment)
        editCommentView.setCommentImagePreview(screenModel.commentImagePreview)

        val commentsList = screenModel.commentsList
        val commentsMap = screenModel.commentsMap
        val paginationState = screenModel.paginationState


        // The post counts as interactive for the list when the model says so or when its comments
        // are disabled; a nonzero focus index from the builder triggers the scrolls inside
        // renderPostList.
        renderPostList(post, commentsList, commentsMap, paginationState,
                screenModel.currentUser.id, screenModel.replyId, screenModel.editComment,
                screenModel.editingComment, screenModel.isSubscribed,
                screenModel.isModeratorPostMenu, screenModel.canGetRewards, screenModel.isInteractive(),
                screenModel.isPostInteractive || screenModel.isCommentsEnabled == false,
                screenModel.shouldScrollToComment, screenModel.commentPosition, screenModel.shouldScrollSmoothly
        )
        // Rate state is bound after renderRateContainer has already bound the whole post, so this
        // pass reflects the model's current rate value.
        postRateView.bindState(screenModel.post?.rate)
        // Only a present reply target updates the composer; a null replyComment leaves the current
        // reply mode as it is.
        screenModel.replyComment?.let { setReplyComment(it) }
    }

    /**
     * Records that the screen lost focus and passes it to the presenter once one is injected;
     * onCreatePresenter delivers the stored value otherwise.
     */
    override fun onPlaybackPaused() {
        isVisibleToUser = false
        if (::presenter.isInitialized)
            presenter.onFocusState(isVisibleToUser)
    }

    /**
     * Besides reporting focus, marks the post for a reload on the next render so data missed while
     * paused is fetched again.
     */
    override fun onPlaybackResumed() {
        isVisibleToUser = true
        needsRefresh = true
        if (::presenter.isInitialized)
            presenter.onFocusState(isVisibleToUser)
    }

    override fun onDestroyView() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }


    /**
     * Returns an empty container at once and inflates the real layout off the main path; the
     * callback adds it, then wires sheet, listeners and list and notifies the presenter, but only
     * if the refresh layout is found in the added view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FrameLayout(requireContext()).apply {
            id = R.id.post_fragment_container
            AsyncViewInflater(requireContext()).inflate(R.layout.fragment_post, this)
            { view, _, parent ->
                parent?.addView(view)

                if (refreshLayout != null) {
                    setupBottomSheet()
                    presenter.onViewReady()
                }
            }
        }
    }

    override fun onLowMemory() {
        super.onLowMemory()
        // Clears Glide's in-memory image cache; when the fragment is detached and context is null,
        // nothing is cleared.
        context?.let(Glide::get)?.clearMemory()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // Cancelled or failed results return here, before the base class sees them.
        if (resultCode != Activity.RESULT_OK) return
        // 1 — выбор изображения из галереи
        if (requestCode == 1) {
            if (intent != null) {
                // A null data URI or a display name that cacheFileFor rejects ends the gallery
                // branch without telling the presenter anything.
                intent.data?.let {
                    val file = cacheFileFor(requireActivity().contentResolver.getFileName(it))
                            ?: return@let

                    // Opens the picked document for reading and copies its bytes into the cache
                    // file, closing the descriptor, the input and the output streams through
                    // nested use blocks.
                    val parcelFileDescriptor = requireActivity()
                            .contentResolver
                            .openFileDescriptor(it, "r")
                    val fileDescriptor = parcelFileDescriptor?.fileDescriptor

                    val inputStream = FileInputStream(fileDescriptor)

                    parcelFileDescriptor.use {
                        inputStream.use { input -> file.outputStream().use { output -> input.copyTo(output) } }
                    }

                    // The cache copy's path is handed over with true, marking it as coming from
                    // the gallery.
                    presenter.onImageSelected(file.path, true)
                }
            }
        }

        // 2 — снимок с камеры
        if (requestCode == 2) {
            // The camera wrote into capturedImgFile through the FileProvider URI, so its plain
            // path is reported, with false marking a camera shot.
            val uri = Uri.fromFile(capturedImgFile)
            presenter.onImageSelected(uri.path ?: capturedImgFile.path, false)
        }
        super.onActivityResult(requestCode, resultCode, intent)
    }

    /**
     * Keeps only the last path segment of the provider's display name and accepts it only if it
     * resolves directly inside the cache directory: "photos/cat.png" becomes cacheDir/cat.png,
     * while a name that resolves elsewhere yields null.
     */
    private fun cacheFileFor(displayName: String?): File? {
        val cacheDir = requireContext().cacheDir
        val file = File(cacheDir, File(displayName).name)
        return if (file.canonicalFile.parentFile == cacheDir.canonicalFile) file else null
    }

    fun getPostIdValue(): Long = presenter.getPostIdValue()

    fun showErrorSnackbar() =
            messageController.showToast(R.string.error_common)

    fun showActionError() =
            messageController.showToast(R.string.error_common)

    fun showLoadErrorSnackbar() =
            messageController.showToast(R.string.load_error)

    /**
     * Five moderation entries, each mapped to one BlockRemoveType passed to presenter.moderatePost
     * with this post; any other item the dialog reports is ignored.
     */
    fun showBoardModerationMenu(post: Post) {
        val posts = listOf(
                BottomMenuItem.POST_MODERATE_REMOVE,
                BottomMenuItem.POST_MODERATE_REMOVE_BAN_DAY,
                BottomMenuItem.POST_MODERATE_REMOVE_BAN_MONTH,
                BottomMenuItem.POST_MODERATE_REMOVE_BAN_FOREVER,
                BottomMenuItem.POST_MODERATE_REMOVE_BLOCK
        )

        val bottomMenuFragment = BottomMenuDialogFragment.create(posts)
        bottomMenuFragment.show(childFragmentManager, "SimpleBottomSheetDialog")
        bottomMenuFragment.doOnClick = {
            when (it) {
                BottomMenuItem.POST_MODERATE_REMOVE -> presenter.moderatePost(post, BlockRemoveType.REMOVE)
                BottomMenuItem.POST_MODERATE_REMOVE_BAN_DAY -> presenter.moderatePost(post, BlockRemoveType.REMOVE_BLOCK_DAY)
                BottomMenuItem.POST_MODERATE_REMOVE_BAN_MONTH -> presenter.moderatePost(post, BlockRemoveType.REMOVE_BLOCK_MONTH)
                BottomMenuItem.POST_MODERATE_REMOVE_BAN_FOREVER -> presenter.moderatePost(post, BlockRemoveType.REMOVE_BLOCK_FOREVER)
                BottomMenuItem.POST_MODERATE_REMOVE_BLOCK -> presenter.moderatePost(post, BlockRemoveType.REMOVE_BLOCK_ACCESS)
                else -> {}
            }
        }
    }

    fun showBlacklistError() =
            messageController.show(getString(R.string.blacklist_error))

    /**
     * The points value is formatted by NumberFormatter.formatDecimal with the argument 2 before
     * being placed into the message text.
     */
    fun showPointsToPost(pointsToPost: Float) =
            messageController.show(getString(R.string.points_to_post, NumberFormatter.formatDecimal(pointsToPost, 2)))

    fun setCommentLoading(loading: Boolean) {
        editCommentView.setPublishInProgress(loading)
    }

    fun showDraftSaved() =
            messageController.showToast(R.string.draft_saved)

    fun showBlockError() =
            messageController.showToast(R.string.block_error)

    fun showMentionError() =
            messageController.showToast(R.string.mention_error)

    fun showShareSnackbar() =
            messageController.showToast(R.string.share_message)

    fun showBanSnackbar() =
            messageController.showToast(R.string.ban_message)

    fun showEditedSnackbar() =
            messageController.showToast(R.string.edited_message)

    fun showNewsSnackbar() =
            messageController.showToast(R.string.news_message)

    /**
     * The callback runs when the rocket button's animation ends, so the caller can sequence work
     * after it.
     */
    fun playRocketAnimation(onAnimationEndAction: () -> Unit) {
        rocketButton.runRocketAnimation { onAnimationEndAction() }
    }

    fun vibrate() {
        VibrationHelper.vibrateDefault(context)
    }

    /**
     * The fromGallery flag travels with the path into the composer's image preview, the same flag
     * onActivityResult passes on.
     */
    fun insertImage(path: String, fromGallery: Boolean) =
            editCommentView.setCommentImage(path, fromGallery)


    /**
     * Does nothing when detached; otherwise names the output file by the current time in
     * milliseconds plus .jpg in the app's external Pictures directory, and grants the camera app
     * read and write access to its provider URI.
     */
    fun captureImage() {
        activity?.let {
            capturedImgFile = File(
                    it.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                    Date().time.toString().plus(".jpg"))

            // The authority must match the FileProvider declared by the app, or getUriForFile
            // throws.
            val url = it.applicationContext.packageName + ".provider"
            captureImgUri = FileProvider.getUriForFile(it, url, capturedImgFile)

            val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

            cameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, captureImgUri)
            cameraIntent.putExtra("return-data", true)

            cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

            // Request code 2 routes the result to the camera branch of onActivityResult.
            startActivityForResult(cameraIntent, 2)
        }
    }

    /**
     * Opens the system document picker for openable image documents; request code 1 routes the
     * result to the gallery branch of onActivityResult.
     */
    fun pickImage() {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.type = "image/*"
        intent.action = Intent.ACTION_OPEN_DOCUMENT
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        startActivityForResult(intent, 1)
    }

    /**
     * Clears the composer, then toggles the rate row; because setRateVisible inverts its argument
     * again, the rate container's fade visibility ends up equal to visible.
     */
    fun setCommentVisible(visible: Boolean) {
        editCommentView.resetComment()
        setRateVisible(!visible)
    }


    /**
     * Seven board moderation entries, each calling its own presenter action with this post; items
     * outside the list are ignored.
     */
    fun showBoardPostMenu(post: Post) {

        val posts = listOf(
                BottomMenuItem.BOARD_MODERATE_NOTIFY,
                BottomMenuItem.BOARD_MODERATE_REWARD,
                BottomMenuItem.BOARD_MODERATE_PIN_POST,
                BottomMenuItem.BOARD_MODERATE_UNPIN_POST,
                BottomMenuItem.BOARD_MODERATE_PIN_NOTIFY,
                BottomMenuItem.REMOVE_POST_FROM_BOARD,
                BottomMenuItem.BOARD_MODERATE_REMOVE_BLOCK
        )

        val bottomMenuFragment = BottomMenuDialogFragment.create(posts)
        bottomMenuFragment.show(childFragmentManager, "SimpleBottomSheetDialog")
        bottomMenuFragment.doOnClick = {
            when (it) {
                BottomMenuItem.BOARD_MODERATE_NOTIFY -> presenter.notifyPost(post)
                BottomMenuItem.BOARD_MODERATE_REWARD -> presenter.rewardPost(post)
                BottomMenuItem.BOARD_MODERATE_PIN_POST -> presenter.pinPost(post)
                BottomMenuItem.BOARD_MODERATE_UNPIN_POST -> presenter.unpinPost(post)
                BottomMenuItem.BOARD_MODERATE_PIN_NOTIFY -> presenter.pinPostWithPush(post)
                BottomMenuItem.REMOVE_POST_FROM_BOARD -> presenter.removePostFromBoard(post)
                BottomMenuItem.BOARD_MODERATE_REMOVE_BLOCK -> presenter.removeAndBlockPost(post)
                else -> {}
            }
        }

    }

    /**
     * The primary button is handled by RefreshDialogAction on this dialog; the secondary asks the
     * presenter for an image source and closes the dialog.
     */
    fun showImageSourceDialog() {
        val dialog = RocketDialogFragment()
        dialog.setOnPrimaryClick(RefreshDialogAction(dialog))
        dialog.setOnSecondaryClick {
            presenter.onChooseImageSourceClicked()
            dialog.dismiss()
        }
        dialog.show(childFragmentManager, RocketDialogFragment::class.java.name)
    }

    /**
     * Besides the toast, puts the rocket button into its error state, as showRocketError and
     * showSendError do.
     */
    fun showRocketFailed() {
        messageController.showToast(R.string.action_failed)
        rocketButton.error = true
    }

    fun showCopiedSnackbar() =
            messageController.showToast(R.string.copied_message)

    fun showFailedSnackbar() =
            messageController.showToast(R.string.action_failed)

    fun showRocketError() {
        messageController.showToast(R.string.rocket_error)
        rocketButton.error = true
    }

    /**
     * Example: visible height 1800, position 2000 and offset 40 give 0 - 1800 + 2000 + 40 + 55 =
     * 295, so the list scrolls 295 pixels down; a negative delta scrolls up.
     */
    fun scrollToCommentDelayed(position: Int) {
        val topOffset = resources.getDimensionPixelOffset(R.dimen.comment_scroll_offset)
        // The one-second delay gives the list and keyboard time to settle before the offset is
        // measured; pending posts are cleared in onDestroyView.
        handler.postDelayed({

            val delta = 0 - rootContainer.getVisibleDisplayHeight() + position + topOffset + 55
            postContentRecycler.smoothScrollBy(0, delta)
        }, 1000L)
    }

    fun showMovedSnackbar() =
            messageController.showToast(R.string.moved_message)

    fun showKeyboardForComment() =
            editCommentView.showCommentKeyboard()

    /**
     * Sets the mention list's bottom margin to the composer's current height so the sheet's list
     * sits above the input, fills it with the results, scrolls to the first result and collapses
     * the sheet into view.
     */
    fun showMentionUsers(users: List<UserBrief>) {
        with(mentionRecycler) {
            val params = layoutParams as ViewGroup.MarginLayoutParams

            params.setMargins(0, 0, 0, editCommentView.height)
            layoutParams = params
        }

        // Replaces the text between the last '@' before the cursor and the cursor with the picked
        // name plus a space: "hi @jo" with the cursor at 6 gives start 4 and "hi @john ", with the
        // cursor then set to 9. With no '@' before the cursor, start is 0 and the whole prefix is
        // replaced.
        val mentionController = UserMentionAdapter { item ->
            val mentionName = item.name + " "

            val text = editCommentEditText.text.toString()
            val cursorIdx = editCommentEditText.selectionStart
            val sub = text.substring(0, cursorIdx)
            val start = 1 + sub.lastIndexOf('@')

            val sb = StringBuilder(text).replace(start, cursorIdx, mentionName)

            editCommentEditText.setText(sb.toString())
            // The sheet is hidden after the text is set and before the cursor is moved past the
            // inserted name.
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
            editCommentEditText.setSelection(start + mentionName.length)
        }

        mentionAdapter.setItems(ListItemsModel.create().addAll(users, mentionController))
        mentionRecycler.scrollToPosition(0)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    fun hideMentionSheet() {
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
    }

    /**
     * Only records a flag; the placeholder view itself is not changed here.
     */
    fun hidePlaceholder() {
        placeholderHidden = true
    }

    fun showPinnedSnackbar() =
            messageController.showToast(R.string.pinned_message)

    fun showUnpinnedSnackbar() =
            messageController.showToast(R.string.unpinned_message)

    fun showSendError() {
        messageController.showToast(R.string.send_error)
        rocketButton.error = true
    }

    fun showTagsSnackbar() =
            messageController.showToast(R.string.tags_message)

    fun showDeleteSuccess() =
            messageController.showToast(R.string.delete_success)

    fun setPublishEnabled(enabled: Boolean) =
            editCommentView.setPublishBtnEnabled(enabled)

    fun setPublishVisible(visible: Boolean) =
            editCommentView.setPublishBtnVisibility(visible)

    /**
     * Shows the rate container when visible is false and fades it out when it is true.
     */
    fun setRateVisible(visible: Boolean) {
        rateContainer.setFadeVisible(!visible)
    }

    /**
     * Editing an existing comment and posting a new one report failure with different messages.
     */
    fun showSubmitError(isEditing: Boolean) {
        val resId = if (isEditing) R.string.submit_error_editing else R.string.submit_error
        messageController.showToast(resId)

    }


    /**
     * Sends the comment together with the composer's current mode and text, so the presenter
     * decides between reply, edit and new comment from the composer's state.
     */
    fun sendComment(comment: Comment, position: Int) {
        presenter.submitComment(comment, editCommentView.commentTypeMode, editCommentView.text, position)
    }


    fun showEditError() =
            messageController.showToast(R.string.edit_error)

    /**
     * Runs once after inflation; the sheet must exist before mention results can change its state,
     * and the list must be attached before the first render sets items.
     */
    private fun setupBottomSheet() {
        bottomSheetBehavior = BottomSheetBehavior.from<View>(mentionLayout)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        // The load state rendered before the layout was inflated passes to the placeholder's adapter.
        stateAdapter = PlaceholderScreenAdapter(placeholder).apply { render(stateAdapter.state) }
        initSwipeRefresh()
        initListeners()
        initPostList()
        setHasOptionsMenu(true)
        editCommentView.setupMentionDetection()
    }

    /**
     * Applies the app's two refresh indicator colors; a missing refresh layout is skipped.
     */
    private fun initSwipeRefresh() {
        refreshLayout?.setupColors(R.color.refresh_color_primary, R.color.refresh_color_secondary)
    }

    @SuppressLint("CheckResult", "ClickableViewAccessibility")
    private fun initListeners() {
        // A pull-to-refresh reloads with false and the placeholder's retry button reloads with
        // true, letting the presenter treat the two differently.
        refreshLayout?.setOnRefreshListener { presenter.reloadData(false) }
        placeholder.setButtonLambda { presenter.reloadData(true) }
        initEditCommentView()
        sharePromoButton.onClickAction = { presenter.onShareClick() }
        // A rate tap is forwarded with the chosen value and followed by a short vibration.
        postRateView.onRateButtonClickAction = {
            presenter.onRateClick(it)
            VibrationHelper.vibrateBriefly(context)
        }
        rocketButton.onSingleClickCallback = { presenter.onRocketClick() }
        rocketButton.onDoubleClickCallback = { presenter.onRocketDoubleClick() }
        // On finger lift the presenter's answer decides whether the touch is consumed; a true
        // answer stops the input handling it, and every other touch action passes through with
        // false.
        editCommentView.editText.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) presenter.onCommentInputTouched() else false
        }
    }

    /**
     * Connects each composer event to its presenter handler, then wires the mention list and
     * finally hands the composer's text and focus streams to the presenter.
     */
    private fun initEditCommentView() {
        editCommentView.setOnImageChosenListener { presenter.onImageChosen(it) }
        editCommentView.setOnImageClosedListener { presenter.onImageClosed() }
        editCommentView.setOnImageFocusChangeListener { presenter.onImageFocusChanged(it) }
        editCommentView.setOnEditModeCancelListener { presenter.onEditModeCancelled() }
        editCommentView.setOnReplyModeCancelListener { presenter.onReplyModeCancelled() }
        editCommentView.setOnPublishCommentListener { presenter.onPublishComment() }
        mentionRecycler.layoutManager = LinearLayoutManager(context)
        mentionRecycler.adapter = mentionAdapter
        val decorationContext = requireContext()
        val dimensionPixelOffset = resources.getDimensionPixelOffset(R.dimen.mention_item_spacing)
        // Adds bottom spacing only under mention rows, the holder type passed as targetHolder.
        mentionRecycler.addItemDecoration(SpacingItemDecoration(
                decorationContext,
                bottomSpacing = dimensionPixelOffset,
                orientation = 1,
                targetHolder = UserMentionAdapter.MentionViewHolder::class.java
        ))
        editCommentView.mentionAction = { presenter.onMentionSearch(it) }
        // Camera and gallery picks go to the presenter, which decides which of captureImage or
        // pickImage to call; any other source is ignored.
        editCommentView.setOnImageSelectionListener { imageSelectionSource ->
            when (imageSelectionSource) {
                ImageSource.CAMERA -> presenter.onCameraSelected()
                ImageSource.GALLERY -> presenter.onGallerySelected()
                else -> {}
            }
        }
        presenter.bindCommentText(editCommentView.textChanges())
        presenter.bindCommentState(editCommentView.focusChanges())
    }

    private fun initPostList() {
        // The adapter's load-more callback asks the presenter for the next comment page.
        postListAdapter = FeedPlayerShowMoreAdapter { presenter.loadNextPage() }
        postContentRecycler.layoutManager = layoutManager
        postContentRecycler.adapter = postListAdapter
        // The list ends above the bar at the screen's bottom (the rate row and the comment field), so its last rows,
        // the last comment and the pagination footer, scroll above the bar.
        (rateContainer.parent as View).addOnLayoutChangeListener { _, _, top, _, bottom, _, _, _, _ -> postContentRecycler.setPadding(0, 0, 0, bottom - top) }
        // Keeps up to 20 off-screen rows bound, and the null item animator stops each re-render
        // from animating changed rows.
        postContentRecycler.setItemViewCacheSize(20)
        postContentRecycler.itemAnimator = null
        // Handed over only after the layout manager and adapter are set, so the presenter gets a
        // fully configured list.
        presenter.attachRecyclerView(postContentRecycler)
    }

    /**
     * Receives one state's pieces as separate arguments; the builder also returns the rows to
     * focus, read right after items are set.
     */
    private fun renderPostList(post: Post,
                               commentsList: PagedDataList<Comment>,
                               commentsMap: HashMap<Long, PagedDataList<Comment>>,
                               paginationState: PaginationState,
                               userId: Long?,
                               replyId: Long?,
                               editComment: Comment?,
                               editingComment: Comment?,
                               isSubscribed: Boolean,
                               isModeratorPostMenu: Boolean,
                               canGetRewards: Boolean,
                               isInteractive: Boolean,
                               isPostInteractive: Boolean,
                               shouldScrollToComment: Boolean,
                               commentPosition: Int,
                               shouldScrollSmoothly: Boolean) {
        renderRateContainer(post, isInteractive)
        // A copy of the comments map is passed so the builder works on its own map while the model
        // keeps its own; the comments section is requested when comments exist or pagination is
        // not in READY.
        val items = postListConfig.build(post, isPostInteractive, commentsList, HashMap(commentsMap), replyId, userId,
                editingComment, editComment, commentsList.isNotEmpty() || paginationState != PaginationState.READY,
                isModeratorPostMenu, canGetRewards, commentPosition)
        postListAdapter?.setItems(items, paginationState)
        // Both indexes are -1 when the builder found nothing to focus; a comment focus scrolls
        // after the next layout pass, a reply focus after a one-second delay.
        val commentScrollPosition = postListConfig.focusIndex
        val postScrollPosition = postListConfig.replyFocusIndex
        if (commentScrollPosition != -1) {
            postContentRecycler.doOnGlobalLayout {
                if (shouldScrollToComment) {
                    // The first argument is true when the scroll should not be smooth, inverting
                    // shouldScrollSmoothly.
                    ReloadAfterChangeTask(!shouldScrollSmoothly, this, commentScrollPosition, false).invoke()
                }
            }
        }
        if (postScrollPosition != -1) {
            handler.postDelayed({ scrollToItemSmooth(postScrollPosition) }, 1000L)
        }
    }

    /**
     * Shows or hides the whole bottom rate row by interactivity, then binds rating, share count
     * and rocket state from the post.
     */
    private fun renderRateContainer(post: Post, isVisible: Boolean) {
        rateContainer.visibility = if (isVisible) View.VISIBLE else View.GONE
        rocketButton.enableClicks()
        // Rocketing is allowed only for a post not yet rocketed by this user, open for voting and
        // not written by this user; in every other case the button is neither clickable nor
        // enabled.
        if (!post.isRocketed && post.isRocketAvailable && !post.isAuthor) {
            rocketButton.isClickable = true
            rocketButton.isEnabled = true
        } else {
            rocketButton.isClickable = false
            rocketButton.isEnabled = false
        }
        postRateView.bind(post)
        sharePromoButton.bindViewState(CompoundButtonViewState(post.sharesCount.formatShortCount(context), false))
        rocketButton.setVoteState(post.isRocketed)
        // The rocket count turns to the voted color once this user has rocketed the post,
        // otherwise it keeps the default color.
        rateCountView.setTextColor(if (post.isRocketed) ContextCompat.getColor(requireContext(), R.color.rocket_count_voted)
                else ContextCompat.getColor(requireContext(), R.color.rocket_count_default))
        rateCountView.text = post.rocketsCount.toString()
    }

    private fun setReplyComment(comment: Comment) {
        editCommentView.setReplyComment(comment)
    }

    /**
     * Focuses the input before asking for the keyboard so the keyboard attaches to the comment
     * field.
     */
    private fun focusCommentInput() {
        editCommentView.requestFocus()
        showKeyboardForComment()
    }

    /**
     * Checks the row before position; when it is already laid out it is aligned to the bottom at
     * once, otherwise the list jumps to position and aligns after the next layout pass. In both
     * cases the presenter first resets its post state and hides its loader.
     */
    fun scrollToItem(position: Int) {
        val index = position - 1
        val alignToBottom = {
            presenter.resetPostState()
            presenter.hideLoader2()
            postContentRecycler.run {
                this.layoutManager?.findViewByPosition(index)?.let {
                    alignViewToBottom(it)
                }
            }
        }

        if (layoutManager?.findViewByPosition(index) != null) {
            alignToBottom.invoke()
        } else {
            layoutManager?.scrollToPosition(position)
            postContentRecycler.doOnGlobalLayout { alignToBottom.invoke() }
        }
    }

    /**
     * The menu entries come from the view state, and any pick is forwarded with the post before
     * the sheet is closed.
     */
    fun showPostMenu(post: Post, menuViewState: PostActionPopupMenuViewState) {
        val menuBottomSheet = BottomMenuDialogFragment.create(menuViewState.menuButtons)
        menuBottomSheet.show(childFragmentManager, "SimpleBottomSheetDialog")
        menuBottomSheet.doOnClick = {
            presenter.onPostOptionSelected(post, it)
            menuBottomSheet.dismiss()
        }
    }

    /**
     * Like scrollToItem but looks at the row after position and scrolls it into view through
     * scrollToViewIfNeeded instead of aligning it to the bottom.
     */
    fun scrollToItemSmooth(position: Int) {
        val index = position + 1
        val alignToBottom = {
            presenter.resetPostState()
            presenter.hideLoader2()
            postContentRecycler.scrollToViewIfNeeded(index, false)
        }

        if (layoutManager?.findViewByPosition(index) != null) {
            alignToBottom.invoke()
        } else {
            layoutManager?.scrollToPosition(position)
            postContentRecycler.doOnGlobalLayout { alignToBottom.invoke() }
        }
    }

    /**
     * The comment is removed only on the positive button; the negative button just closes the
     * dialog.
     */
    private fun showRemoveCommentDialog(commentId: Long) {
        AlertDialog.Builder(requireContext())
                .setTitle(R.string.remove_comment_title)
                .setPositiveButton(R.string.remove_comment_confirm)
                { _, _ -> presenter.removeComment(commentId) }
                .setNegativeButton(R.string.cancel, null)
                .create()
                .show()
    }

    /**
     * The presenter switches the composer into edit mode first, then the input is focused and the
     * keyboard shown.
     */
    fun handleEditCommentAction(comment: Comment, position: Int) {
        presenter.handleEditCommentAction(comment, position)
        focusCommentInput()
    }

    /** The comment menu's ban-in-board entry: the moderator confirms blocking the comment's author. */
    fun showBanUserInBoardConfirmDialog(posterId: Long) {
        // The user is banned only on the positive button; the cancel button just closes the
        // dialog.
        AlertDialog.Builder(requireContext())
                .setTitle(RocketStrings.blockUserTitle)
                .setPositiveButton(RocketStrings.confirm) { _, _ -> presenter.banUserInBoard(posterId) }
                .setNegativeButton(RocketStrings.cancel, null)
                .show()
    }

    val postRecycler: RecyclerView get() = postContentRecycler

    fun reloadPostList() {
        // Rebinds every row without recomputing items, for changes made to data already in the
        // list.
        postListAdapter?.notifyDataSetChanged()
    }

    companion object {
        /**
         * Static forwarders that let callers reach the ban dialog and the private rocket count
         * view given only a fragment instance.
         */
        fun showBanUserInBoardConfirmDialogStatic(view: PostFragmentView, id: Long) = view.showBanUserInBoardConfirmDialog(id)

        fun getRateCountViewStatic(view: PostFragmentView): TextView = view.rateCountView
    }

    /** Id of the post this page shows, read from its arguments (the post pager keeps pages by it). */
    val postId: Long get() = PostArgs(requireArguments()).postId
}


// The post's fields under the names this screen reads.
private val Post.isRocketed get() = isVotedByMe
/**
 * Open for rocketing when the post is marked for voting; used with isRocketed and isAuthor to
 * enable the rocket button.
 */
private val Post.isRocketAvailable get() = isForVote
private val Post.isAuthor get() = isMy
private val Post.sharesCount get() = shares
private val Post.rocketsCount get() = rocketCount
