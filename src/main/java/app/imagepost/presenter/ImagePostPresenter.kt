/*
 * Drives the image-post editor screen: it turns the route into an ImagePostState, keeps the view
 * in step with that state, uploads each added picture, and then creates, drafts or deletes the
 * post through postInteractor. The photo list in the state is the one shared model. Adds, removes,
 * moves and upload results change it in place, and each change is followed by showPhotos and
 * usually updateMenuTitle so the publish action follows canPublish. Upload, board-rule, publish
 * and delete calls run through subscribeIoHandleError. Their callbacks update the state or finish
 * the screen. The close dialog calls back into save, delete or closeWithoutSaving through
 * ClosePresenter.
 */
package app.imagepost.presenter

import navigation.ActivityNavigator
import analytics2.AnalyticsTracker
import analyticsevents.DraftPostEvent
import analyticsevents.PublicatePostEvent
import app.camerastorage.CameraStorageChecker
import app.newpost.close.CloseDialogArgs
import app.newpost.close.ClosePresenter
import contextutils.displayMetrics
import createpost.CreatePostErrorScreen
import createpost.CreatePostErrorType
import dialognavigation.DialogNavigator
import io.reactivex.disposables.Disposables
import `is`.mdk.app.base.app.analytics.source.FeedSource
import `is`.mdk.app.base.app.error.CantEditPostDueTimeException
import `is`.mdk.app.base.app.error.CreatePostLimitExceedException
import `is`.mdk.app.base.app.error.NotEnoughFameException
import `is`.mdk.app.domain.tag.Tag
import `is`.mdk.app.domain.user.CommunityRules
import `is`.mdk.app.f_new_post.new_post.imagepost.ImagePostActivity
import `is`.mdk.app.f_new_post.new_post.imagepost.model.PhotoUi
import loadstate2.UploadState
import `in`.ImageInfo
import `in`.MediaInfo
import `in`.MediaItem
import `in`.MediaType
import app.nav.CreatePostScreen
import app.nav.PostEditMode
import app.nav.TransitionRoute
import app.post3.PostFeedPresenter
import app.post.Coordinates
import app.post.Post
import app.post.PostStatus
import app.post.PostType
import app.profile.UserProfileViewModel as UserProfileInteractor
import ru.surfstudio.android.core.mvp.presenter.BasePresenter
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency
import ru.surfstudio.android.core.ui.event.ScreenEventDelegateManager
import timber.log.Timber
import upload.MediaUploader
import java.util.Collections
import java.util.UUID

class ImagePostPresenter(
    basePresenterDependency: BasePresenterDependency,
    screenEventDelegateManager: ScreenEventDelegateManager,
    route: CreatePostScreen,
    private val userProfileInteractor: UserProfileInteractor,
    private val pictureInfoProvider: CameraStorageChecker,
    private val mediaInteractor: MediaUploader,
    private val postInteractor: PostFeedPresenter,
    private val analyticsService: AnalyticsTracker,
    private val activityNavigator: ActivityNavigator,
    private val dialogNavigator: DialogNavigator,
) : BasePresenter<ImagePostActivity>(basePresenterDependency), ClosePresenter {

    private val state: ImagePostState
    private var sessionId: String? = null
    private var boardRulesDisposable = Disposables.disposed()
    private var publishDisposable = Disposables.disposed()
    private var deleteDisposable = Disposables.disposed()

    init {
        val postType = route.postType
        val post = route.post
        val author = post?.author
        val isMe = author?.isMe == true
        // Picks the starting board. The author's own profile comes first. After that come the
        // board from the route, then the post's community, then an empty Tag, which keeps
        // canPublish false until a board is set.
        val selectedBoard = if (isMe) {
            // the user's own profile serves as the board and is marked by id -1
            Tag(
                id = -1,
                title = author?.name ?: "",
                avatarPreviewUrl = author?.avatarPreviewUrl ?: "",
            )
        } else {
            route.selectedBoard
                ?: post?.community
                ?: Tag()
        }
        // A new post starts from Post(), whose id the state maps to -1 through postId. Media of an
        // existing post enter the list already marked SUCCESS, so they are never uploaded again.
        val toEdit = post ?: Post()
        val photos = (post?.mediaItems ?: emptyList()).toPhotoUis().toMutableList()
        state = ImagePostState(postType, selectedBoard, toEdit, post?.title ?: "", photos)

        // The registered delegate returns true after running confirmClose, so leaving the screen
        // always goes through the content check first.
        screenEventDelegateManager.registerDelegate {
            confirmClose()
            true
        }
    }

    fun addImage(data: String) {
        addMedia(pictureInfoProvider.buildFileInfo(data))
    }

    fun setBoard(board: Tag) {
        state.selectedBoard = board
        view.showBoard(state.selectedBoard, fromCat = state.mode == PostEditMode.EDIT.id)
        view.updateMenuTitle(state.canPublish())
    }

    fun setTitle(title: String) {
        state.title = title
        view.updateMenuTitle(state.canPublish())
    }

    /**
     * The positions are indices into the full list, add item included. The swap changes the order
     * in which getMediaItemsWithUrl later sends the media.
     */
    fun onMovePhoto(fromPosition: Int, toPosition: Int) {
        Collections.swap(state.photos, fromPosition, toPosition)
        view.showPhotos(state.photos)
    }

    fun showRemainingSlots() {
        view.openImageStorage(state.remainingSlots)
    }

    fun onSubmitClick() {
        // This guard matters because the menu action may still be clickable while the title,
        // board, photos or uploads are incomplete.
        if (!state.canPublish()) return

        // For the own-profile board, the stored counter is raised and a confirmation is shown
        // until the counter reaches 4. For example, a stored 3 becomes 4 and the dialog shows once
        // more, and the next submit saves directly.
        if (state.selectedBoard.id == -1L && postInteractor.getFeedPageSize() < 4) {
            postInteractor.saveFeedPageSize(postInteractor.getFeedPageSize() + 1)
            postInteractor.getFeedPageSize()
            view.showConfirmDialog()
        } else {
            save()
        }
    }

    fun onReloadPhotoClick(id: Long) {
        // The photo goes back to LOADING with an empty url before the upload is retried. Only a
        // photo still present in the list is uploaded again.
        state.updatePhotoState(id, UploadState.LOADING, "")
        state.getMediaItemById(id)?.let { uploadMedia(it) }
    }

    fun onRemovePhotoClick(photoId: Long) {
        state.findPhotoById(photoId)?.let {
            state.photos.remove(it)
            updatePlaceholder()
            view.showPhotos(state.photos)
            view.updateMenuTitle(state.canPublish())
        }
    }

    fun loadBoardRules() {
        // Disposing the previous request first means that a slow answer for an earlier board
        // cannot show its rules after a board switch.
        boardRulesDisposable.dispose()
        boardRulesDisposable = subscribeIoHandleError(
            userProfileInteractor.fetchCommunityRules(state.selectedBoard.id),
            ::onBoardRulesLoaded,
            Timber::e,
        )
    }

    fun confirmClose() {
        if (state.hasContent()) {
            // Inside this branch hasContent is true, so the flags passed are true for the third
            // argument's negation and for the fourth.
            dialogNavigator.show(CloseDialogArgs(state.mode, false, !state.hasContent(), state.hasContent()))
        } else {
            finish()
        }
    }

    override fun onFirstLoad() {
        sessionId = UUID.randomUUID().toString()
        if (!state.selectedBoard.isEmpty()) {
            view.showBoard(state.selectedBoard, fromCat = state.mode == PostEditMode.EDIT.id)
        }
        if (state.title.isNotEmpty()) {
            view.setDescriptionText(state.title)
        }
        refreshPhotos()
    }

    override fun onDestroy() {
        super.onDestroy()
        sessionId = null
    }

    override fun save(isDraft: Boolean) {
        publishDisposable.dispose()
        // sessionId is set in onFirstLoad and cleared in onDestroy; a fresh random id is sent only
        // when it is missing.
        val quoteSessionId = sessionId ?: UUID.randomUUID().toString()
        val status = if (isDraft) PostStatus.DRAFT else PostStatus.PUBLIC
        // The own-profile board carries id -1 and is not sent as a tag, so such a post goes out
        // with no tags.
        val tags = if (state.selectedBoard.id == -1L) emptyList() else listOf(state.selectedBoard)
        // Only photos whose upload returned a url are sent. publishDisposable is replaced on every
        // save, so a repeated save drops the earlier request.
        publishDisposable = subscribeIoHandleError(
            postInteractor.createPost(
                state.postId, state.title, status, state.getMediaItemsWithUrl(),
                tags, null, PostType.IMAGE, quoteSessionId
            ),
            { onPostResult(isDraft, it) },
            { onPostError(it) },
        )
    }

    override fun delete() {
        deleteDisposable.dispose()
        // For a post that was never saved, state.postId is -1, and that value is what reaches
        // deletePost.
        deleteDisposable = subscribeIoHandleError(
            postInteractor.deletePost(state.postId),
            { onDeleteSuccess() },
            { onDeleteError(it) },
        )
    }

    override fun closeWithoutSaving() = finish()

    /**
     * The new photo is inserted at countPhotos(), which places it just before the trailing add
     * item. For example, [p1, p2, add] becomes [p1, p2, new, add].
     */
    private fun addMedia(mediaInfo: MediaInfo) {
        val mediaItem = MediaItem(state.generateId(), type = MediaType.IMAGE, width = mediaInfo.width, height = mediaInfo.height, mediaInfo = mediaInfo)
        state.photos.add(state.countPhotos(), PhotoUi.create(UploadState.LOADING, mediaItem))
        updatePlaceholder()
        uploadMedia(mediaItem)
    }

    private fun updatePlaceholder() {
        // The add item is put at index countPhotos(), which is the end of the list, only while
        // fewer than 10 photos exist. With 9 photos and no add item, it goes in at index 9.
        if (state.countPhotos() < 10 && !state.hasAddItem()) {
            state.photos.add(state.countPhotos(), PhotoUi.empty())
        }
        // the add item is always last, drop it once the photo limit is reached
        if (state.countPhotos() == 10 && state.hasAddItem()) {
            state.photos.removeLast()
        }
    }

    private fun List<MediaItem>.toPhotoUis(): List<PhotoUi> {
        return map { PhotoUi(it.id, UploadState.SUCCESS, it) }
    }

    /**
     * A draft is tracked as an edit and leaves without navigating. A published post is tracked as
     * a creation and its screen is opened. In both cases the editor finishes afterwards.
     */
    private fun onPostResult(isDraft: Boolean, post: Post) {
        if (isDraft) {
            trackEditPost(post)
        } else {
            trackCreatePost(post)
            openPostScreen(post.id)
        }
        view.finish()
    }

    private fun onPostError(error:Throwable){
        // Errors of other types fall through the when without any handling.
        when (error) {
            is CreatePostLimitExceedException -> {
                dialogNavigator.show(CreatePostErrorScreen(CreatePostErrorType.POST_LIMIT_EXCEED))
            }
            is NotEnoughFameException -> {
                dialogNavigator.show(CreatePostErrorScreen(CreatePostErrorType.NOT_ENOUGH_FAME))
            }
            is CantEditPostDueTimeException -> {
                view.showError()
            }
        }
    }

    private fun onDeleteSuccess() {
        finish()
    }

    /**
     * A failed delete keeps the screen open and shows an error.
     */
    private fun onDeleteError(error: Throwable) {
        Timber.e(error)
        view.showError()
    }

    private fun refreshPhotos() {
        updatePlaceholder()
        view.showPhotos(state.photos)
    }

    private fun onBoardRulesLoaded(boardRules: CommunityRules) {
        // Nothing is shown when the rules come back null. The rules are shown against the board
        // selected at the moment the answer arrives.
        boardRules.rules?.let {
            view.showBoardRules(state.selectedBoard, it)
        }
    }

    private fun trackEditPost(post: Post) {
        // A community id of 0 counts as no tag. Each flag is true when at least one media item of
        // that type is present.
        val isTag = post.community.id != 0L
        val tagId = post.community.url
        val hasTitle = post.hasTitle
        val mediaItems = post.mediaItems
        val text = mediaItems.any { it.type == MediaType.TEXT_ONLY }
        val photo = mediaItems.any { it.type == MediaType.IMAGE }
        val video = mediaItems.any { it.type == MediaType.ANIMATED_MEDIA }
        val link = mediaItems.any { it.type == MediaType.LINK }
        val linkedVideo = mediaItems.any { it.type == MediaType.LINKED_VIDEO }
        analyticsService.track(DraftPostEvent(isTag, tagId, hasTitle, text, photo, video, link, linkedVideo))
    }

    private fun trackCreatePost(post: Post) {
        val isTag = post.community.id != 0L
        val tagId = post.community.url
        val hasTitle = post.hasTitle
        val mediaItems = post.mediaItems
        val text = mediaItems.any { it.type == MediaType.TEXT_ONLY }
        val photo = mediaItems.any { it.type == MediaType.IMAGE }
        val video = mediaItems.any { it.type == MediaType.ANIMATED_MEDIA }
        val link = mediaItems.any { it.type == MediaType.LINK }
        val linkedVideo = mediaItems.any { it.type == MediaType.LINKED_VIDEO }
        analyticsService.track(PublicatePostEvent(isTag, tagId, hasTitle, text, photo, video, link, linkedVideo))
    }

    private fun openPostScreen(postId: Long) {
        val displayMetrics = view.displayMetrics()
        // The transition starts from the centre of the screen. A display of 1080 by 2340 pixels
        // gives coordinates (540, 1170).
        val coordinates = Coordinates(displayMetrics.widthPixels / 2, displayMetrics.heightPixels / 2)
        analyticsService.trackAmplitudeEvent("posts")
        activityNavigator.open(TransitionRoute(postId, null, FeedSource.CREATE_SCREEN, null, coordinates))
    }

    private fun uploadMedia(mediaItem: MediaItem) {
        view.showPhotos(state.photos)
        // The cast requires every uploaded item to carry an ImageInfo, which addMedia gets from
        // buildFileInfo. The result is matched back by media id, so if the photo was removed in
        // the meantime, the later state update finds nothing and changes nothing.
        subscribeIoHandleError(
            mediaInteractor.uploadImageInfo((mediaItem.mediaInfo as ImageInfo)),
            { onUploadSuccess(mediaItem, it) },
            { onUploadError(mediaItem, it) }
        )
    }

    private fun onUploadSuccess(mediaItem: MediaItem, sourceUrl: String) {
        // The returned url is stored on the media item, which is what lets getMediaItemsWithUrl
        // include it when saving.
        state.updatePhotoState(mediaItem.id, UploadState.SUCCESS, sourceUrl)
        view.showPhotos(state.photos)
        view.updateMenuTitle(state.canPublish())
    }

    private fun onUploadError(mediaItem: MediaItem, error: Throwable) {
        // A failed photo keeps canPublish false until it is reloaded or removed.
        state.updatePhotoState(mediaItem.id, UploadState.FAILURE, "")
        view.showPhotos(state.photos)
    }
}
