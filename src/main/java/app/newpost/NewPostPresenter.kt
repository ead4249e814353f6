/*
 * Drives a post-composing screen. One ComposePostViewModel, built from the route, is changed by
 * calls from the view (media added, moved or removed, text and title edited), and render pushes it
 * back to the view after each change. Image and video files are uploaded first to get a source
 * URL. save then sends the gathered state to postInteractor.createPost, reports analytics and
 * navigates away. Each Disposable field holds one running request of its kind, and the previous
 * one is disposed before a new one starts. onFirstLoad subscribes to picker and board events and
 * then either loads an existing post or checks whether the user may post. A one-second timer shows
 * a loading state if that check is slow.
 */
package app.newpost

import analytics2.AnalyticsTracker
import analyticsevents.CreatePostEvent
import analyticsevents.DraftPostEvent
import analyticsevents.InputErrorEvent
import analyticsevents.PublicatePostEvent
import android.content.Context
import android.os.Handler
import androidx.recyclerview.widget.RecyclerView
import app.addboard.AddBoardRoute
import app.camerastorage.CameraStorageChecker
import app.util.ContextUtils
import app.feed.player.RememberingVisibilityTracker
import app.imagesource.ImageSourceHolder
import app.keyboard.KeyboardHelper as KeyboardUtil
import `in`.ImageInfo
import `in`.Media
import `in`.MediaInfo
import `in`.MediaItem
import `in`.MediaType
import `in`.VideoInfo
import app.media.isGif
import app.media.video.VideoPreviewGenerator
import app.nav.CreatePostRoute
import app.nav.TransitionRoute
import app.newpost.close.CloseDialogArgs
import app.newpost.close.ClosePresenter
import app.permission2.UriWrapper
import app.player.PlayableBinder
import app.post3.PostFeedPresenter
import app.profile.UserProfileViewModel
import app.source.PickerSource
import strings.DefaultStrings
import app.view.UrlValidator
import createpost.CreatePostErrorScreen
import createpost.CreatePostErrorType
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import `is`.mdk.app.base.app.analytics.source.FeedSource
import `is`.mdk.app.base.app.error.BadFileFormatException
import `is`.mdk.app.base.app.error.CantEditPostDueTimeException
import `is`.mdk.app.base.app.error.CreatePostLimitExceedException
import `is`.mdk.app.base.app.error.EmptyMediaInfoException
import `is`.mdk.app.base.app.error.NotEnoughFameException
import `is`.mdk.app.base.app.error.VideoFileIsTooLargeException
import `is`.mdk.app.base.app.error.VideoFormatNotSupportedException
import `is`.mdk.app.base.app.error.VideoIsTooLongException
import `is`.mdk.app.cf_video_player.view.MdkPlayerView
import app.post.Coordinates
import app.post.PostDataModel
import app.post.PostPermission as PostSendAbility
import app.post.PostStatus
import app.post.PostType
import `is`.mdk.app.domain.tag.Tag
import `is`.mdk.app.f_new_post.new_post.NewPostActivityView
import app.tokens.LoadStates
import mediacontrols.MediaItemUi
import medialoading.MediaLoadState
import navigation.ActivityNavigator
import dialognavigation.DialogNavigator
import app.performance.PlayerSettingsInteractor
import ru.surfstudio.android.core.mvp.presenter.BasePresenter
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency
import ru.surfstudio.android.network.error.NoInternetException
import app.events3.RxBus
import ru.surfstudio.android.core.ui.event.ScreenEventDelegateManager
import upload.MediaUploader
import java.io.File
import java.io.IOException
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * Overrides delete, save and closeWithoutSaving from ClosePresenter, so the close dialog can call
 * back into this presenter.
 */
class NewPostPresenter(
        basePresenterDependency: BasePresenterDependency,
        screenEventDelegateManager: ScreenEventDelegateManager,
        private val context: Context,
        private val route: CreatePostRoute,
        private val postInteractor: PostFeedPresenter,
        private val mediaInteractor: MediaUploader,
        private val dialogNavigator: DialogNavigator,
        private val activityNavigator: ActivityNavigator,
        private val rxBus: RxBus,
        private val pictureInfoProvider: CameraStorageChecker,
        private val videoInfoExtractor: VideoPreviewGenerator,
        private val analyticsService: AnalyticsTracker,
        private val exoPlayerHelper: PlayableBinder,
        private val playableRecyclerManager: RememberingVisibilityTracker,
        private val playerSettingsInteractor: PlayerSettingsInteractor,
        private val userProfileInteractor: UserProfileViewModel,
) : BasePresenter<NewPostActivityView>(basePresenterDependency), ClosePresenter {

    /**
     * Non-null only between onFirstLoad and onDestroy.
     */
    private var sessionId: String? = null
    /**
     * The single mutable state read and written by every method here; render hands it to the view
     * whole.
     */
    private val postState = ComposePostViewModel(route.mode, route.source, route.post, route.newPostType)
    /**
     * Read once at construction; submitPost uses this copy for its LINK checks.
     */
    private val postType = postState.postType
    /**
     * Handler tied to the Looper of the thread that builds the presenter; onMediaSelectionChanged
     * uses it to defer a render to a later message.
     */
    private val handler = Handler()
    /**
     * Carries pause (false) and resume (true) to the visibility tracker; attachRecyclerView passes
     * only its hide() view, so the tracker can observe but not push values.
     */
    private val viewVisibilityChanges = com.jakewharton.rxrelay2.PublishRelay.create<Boolean>()
    /**
     * Shared by replaceMedia and uploadSelectedMedia, so starting either one disposes a request
     * still running from the other.
     */
    private var mediaUploadDisposable: Disposable = Disposables.empty()
    /**
     * Disposing an empty or already disposed Disposable does nothing, so each field can be
     * disposed before its first real request.
     */
    private var loadMediaDisposable: Disposable = Disposables.empty()
    private var loadPostDisposable = Disposables.disposed()
    private var loadingTimeoutDisposable = Disposables.disposed()
    private var rulesDisposable = Disposables.disposed()
    private var publishDisposable = Disposables.disposed()

    /**
     * Runs at construction, before onFirstLoad subscribes to any events.
     */
    init {
        // Back or close events are routed to tryCloseScreen, and the lambda returns true after
        // every attempt.
        screenEventDelegateManager.registerDelegate { tryCloseScreen(); true }
        // Mirrors the stored flag that resetPostForm sets.
        postState.suppressMediaPrompt = postInteractor.isNewPostDragShown()
        // A board passed in the route is preselected on the post.
        route.tag?.let { postState.post.tag = it }
    }

    /**
     * Uploads by the concrete MediaInfo type. Null or any other type gives an error Single with
     * EmptyMediaInfoException, which reaches uploadMedia's error branch and marks the item failed.
     */
    private fun resolveMediaUrl(mediaInfo: MediaInfo?): Single<String> =
            when (mediaInfo) {
                is ImageInfo -> mediaInteractor.uploadImageInfo(mediaInfo)
                is VideoInfo -> mediaInteractor.uploadVideo(mediaInfo)
                else -> Single.error(EmptyMediaInfoException())
            }

    private fun subscribeTagEvents() {
        // Receives the result of AddBoardRoute, which openTagSelection opens; null data leaves the
        // current tag unchanged.
        subscribe(activityNavigator.observeRoute(AddBoardRoute())) {
            (it.data as Tag?)?.let { tag ->
                postState.post.tag = tag
                getView()?.showTag(postState)
                // Whether the post can be saved is recomputed after the tag changes.
                getView()?.setSaveEnabled(postState.isSaveable())
            }
        }
    }

    private fun subscribePickerEvents() {
        // A gallery or camera choice first asks for the matching permission; other sources are
        // ignored.
        subscribe(rxBus.observe(ImageSourceHolder::class.java)) {
            when (it.imageSource) {
                PickerSource.GALLERY -> requestGalleryPermission()
                PickerSource.CAMERA -> requestCameraPermission()
                else -> Unit
            }
        }
    }

    private fun handlePostAbilityResponse(postAbility: PostSendAbility) {
        // The loading state is cleared before the ability is stored, so the render shows both
        // together.
        postState.setLoadState(LoadStates.normal())
        postState.state = postAbility
        render()
    }

    // Shows a loading state if the send ability has not arrived within a second
    private fun startLoadingTimeout() {
        // Replaced on each call. stopLoadingTimeout disposes it when the ability check ends, so
        // the overlay appears only if the check takes more than one second and the state is still
        // UNKNOWN.
        loadingTimeoutDisposable = subscribe(Observable.timer(1L, TimeUnit.SECONDS)) {
            if (postState.state == PostSendAbility.UNKNOWN) {
                postState.setLoadState(LoadStates.transparentLoading())
                render()
            }
        }
    }

    fun attachRecyclerView(recyclerView: RecyclerView) {
        playableRecyclerManager.attach(recyclerView, viewVisibilityChanges.hide())
    }

    /**
     * The auto-reload callback restarts the timer and calls loadPostAbility() with no argument, so
     * a reloaded check uses handlePostAbilityResponse as its success action.
     */
    fun loadPostAbility(onSuccessAction: (PostSendAbility) -> Unit = { handlePostAbilityResponse(it) }) {
        subscribeIoHandleErrorAutoReload(
                postInteractor.checkSendAbility()
                        .doFinally { stopLoadingTimeout() },
                { startLoadingTimeout(); loadPostAbility() },
                { onSuccessAction(it) },
                {
                    // A missing connection shows the offline state; any other error just returns
                    // to the normal state.
                    when (it) {
                        is NoInternetException -> postState.setLoadState(LoadStates.noInternet())
                        else -> postState.setLoadState(LoadStates.normal())
                    }
                    render()
                }
        )
    }

    private fun stopLoadingTimeout() {
        loadingTimeoutDisposable.dispose()
    }

    private fun showTextLimitHint() {
        // The current text length is sent with a fixed limit of 6000 characters.
        getView()?.showTextLengthHint(postState.textLength, 6000)
    }

    fun refreshPostView() {
        getView()?.setSaveEnabled(postState.isSaveable())
    }

    fun uploadMediaItem(mediaItemUi: MediaItemUi, isRefresh: Boolean) {
        // Items without metadata are skipped and no upload starts.
        if (mediaItemUi.mediaMetadata == null) return
        uploadMedia(mediaItemUi, isRefresh)
    }

    private fun uploadMedia(mediaItemUi: MediaItemUi, isRefresh: Boolean) {
        mediaItemUi.loadState = MediaLoadState.loading()
        render()
        // A refresh keeps the scroll position; a newly added item was appended, so the list
        // scrolls to it.
        if (!isRefresh) getView().scrollToEnd()
        subscribeIoHandleError(
                resolveMediaUrl(mediaItemUi.mediaItem.mediaInfo),
                { url ->
                    mediaItemUi.mediaItem.sourceUrl = url
                    mediaItemUi.loadState = MediaLoadState.loaded()
                    // For animated items, the visibility tracker re-emits its last positions once
                    // the URL is set.
                    if (mediaItemUi.mediaItem.hasAnimation()) playableRecyclerManager.reemitLastPositions()
                    render()
                },
                {
                    mediaItemUi.loadState = MediaLoadState.failed()
                    render()
                }
        )
    }

    /**
     * Sends the item's current sourceUrl with the flag false and copies the returned media fields
     * onto the same item.
     */
    fun replaceMedia(mediaItemUi: MediaItemUi) {
        mediaItemUi.loadState = MediaLoadState.loading()
        render()
        mediaUploadDisposable.dispose()

        mediaUploadDisposable = subscribeIoHandleError(
                postInteractor.applyPostUrlsFor(mediaItemUi.mediaItem.sourceUrl, false),
                { newMedia ->
                    postState.copyMediaFields(mediaItemUi.mediaItem, newMedia)
                    mediaItemUi.loadState = MediaLoadState.loaded()
                    // Looping is switched off once the replacement has loaded.
                    mediaItemUi.setLooping(false)
                    render()
                    getView().scrollToEnd()
                },
                {
                    mediaItemUi.loadState = MediaLoadState.failed()
                    render()
                }
        )
    }

    /**
     * Finds the item whose position equals mediaId and adds a text item next to it, before it when
     * isFirst and after it otherwise, unless the neighbour on that side is already TEXT_ONLY. The
     * index comes from items but is used on mediaItems, so both lists are read as having the same
     * order. Example: for [image, text], moving the image with isFirst false finds a text
     * neighbour and adds nothing.
     */
    fun moveMediaItem(mediaId: Long, isFirst: Boolean) {
        val newMedia = postState.items.firstOrNull { it.position == mediaId } ?: return
        val indexOf = postState.items.indexOf(newMedia)

        if (isFirst) {
            if (indexOf == 0) {
                // The first item has no neighbour before it, so a text item is always added in
                // that case.
                setSelectedMediaId(Long.MIN_VALUE)
                addTextMediaFromList(null)
            } else {
                val mediaItem = postState.mediaItems[indexOf - 1]
                if (mediaItem.type != MediaType.TEXT_ONLY) {
                    addTextMediaFromList(mediaItem.id)
                }
            }
        } else if (newMedia != postState.items.last()) {
            // The check against the last item keeps indexOf + 1 within range.
            val mediaItem2 = postState.mediaItems[indexOf + 1]
            if (mediaItem2.type != MediaType.TEXT_ONLY) {
                addTextMediaFromList(mediaId)
            }
        } else {
            // The last item has no neighbour after it, so a text item is always added.
            addTextMediaFromList(mediaId)
        }
    }

    fun resetDraft() {
        postState.resetSelection()
        render()
    }

    fun clearMediaList() {
        postState.reorderSelectedMedia()
        render()
    }

    fun setSelectedMediaIndex(mediaId: Long) {
        postState.selectMediaItem(mediaId)
        render()
    }

    fun updateMediaFlag(anchorId: Long, isUpperHalf: Boolean) {
        // Only the save button is refreshed here, not the whole list.
        postState.setSelectionFlags(anchorId, isUpperHalf)
        refreshPostView()
    }

    /**
     * When an item loses focus and was an empty text item, it is removed. The render is posted to
     * the handler so it runs after the focus callback instead of inside it. Character limits are
     * recomputed in both cases.
     */
    fun onMediaSelectionChanged(mediaId: Long, isFocused: Boolean) {
        if (isFocused) {
            setSelectedMediaId(mediaId)
        } else if (postState.removeEmptyTextItem(mediaId)) {
            handler.post { render() }
        }
        updateFocusedMedia()
    }

    fun updatePostTypeButtons(isHeaderFocused: Boolean) {
        // Text and paragraph tools are shown only for ARTICLE and TEXT posts, and only while the
        // header is not focused.
        val containsPost = listOf(PostType.ARTICLE, PostType.TEXT)
                .contains(postState.postType)

        getView().setTextToolsVisible(containsPost && !isHeaderFocused)
        getView().setParagraphToolsVisible(containsPost && !isHeaderFocused)
    }

    fun handleLinkInput(s: String?) {
        // Posts that allow inline media get the link inserted into their text; others get a
        // separate LINK media item.
        if (postState.allowsInlineMedia()) {
            getView().insertLink(s)
        } else {
            addLinkMedia()
        }
    }

    fun refreshPost() = refreshPostView()

    fun updateMediaText(text: String, mediaId: Long) {
        // An unknown id changes no text, but the save button and the length hint are still
        // refreshed.
        postState.mediaItems.firstOrNull { it.id == mediaId }?.let {
            it.text = text
        }
        refreshPostView()
        showTextLimitHint()
    }

    fun openTagSelection() = activityNavigator.navigateForResult(AddBoardRoute())

    private fun requestCameraPermission() {
        // The camera opens only when the permission check emits true; false does nothing.
        subscribe(pictureInfoProvider.hasCameraPermission()) {
            if (it) getView().openCamera()
        }
    }

    fun requestVideoPermission() {
        // The video picker opens only when storage permission is granted.
        subscribe(pictureInfoProvider.hasStoragePermission()) {
            if (it) getView().openVideoPicker()
        }
    }

    fun requestGalleryPermission() {
        subscribe(pictureInfoProvider.hasStoragePermission()) {
            if (it) getView().openGallery()
        }
    }

    private fun addLinkMedia() {
        // Inside apply the receiver is the added item: it loops, becomes the selected item, and
        // the list is rendered.
        postState.addMedia(MediaItem(postState.generateId(), MediaType.LINK)).apply {
            setLooping(true)
            setSelectedMediaId(mediaItem.id)
            render()
        }
    }

    private fun addMediaItem(mediaInfo: MediaInfo, isVideo: Boolean) {
        val height = mediaInfo.height
        val width = mediaInfo.width
        // Video is always ANIMATED_MEDIA. An image is ANIMATED_MEDIA if its file is a GIF and
        // IMAGE otherwise. Width and height come from the media info.
        val mediaType = if (isVideo) MediaType.ANIMATED_MEDIA else {
            if (File(mediaInfo.imageFilePath).isGif())
                MediaType.ANIMATED_MEDIA
            else MediaType.IMAGE
        }

        postState.addMedia(
                MediaItem(id = postState.generateId(), type = mediaType, width = width, height = height, mediaInfo = mediaInfo)
        ).apply {
            // The add button may be disabled once the limit is reached; the upload starts with
            // isRefresh false, so the list scrolls to the new item.
            refreshAddButton()
            uploadMedia(this, false)
        }
    }

    /**
     * Returns false for text-only posts or an unknown id. Either way the list is rendered, except
     * when the id is unknown, which returns before the render. Paragraph text is merged upward:
     * previous "A" plus removed "B" becomes "A", a line separator, then "B". The first item has no
     * previous item (getOrNull(-1) is null), so its text is dropped with it.
     */
    private fun removeMediaItem(mediaId: Long): Boolean {
        var removed = false
        if (!postState.post.isTextOnly()) {
            val removedMedia = postState.mediaItems.firstOrNull { it.id == mediaId } ?: return false
            val indexOf = postState.mediaItems.indexOf(removedMedia)
            val targetMedia = postState.mediaItems.getOrNull(indexOf - 1)

            // Text of the removed paragraph is appended to the previous one
            if (removedMedia.text.isNotEmpty() && targetMedia != null) {
                // updateMediaText also refreshes the save button and the length hint.
                updateMediaText(targetMedia.text + DefaultStrings.lineSeparator() + removedMedia.text, targetMedia.id)
            }

            // The player bound under the item's id string is paused before the item is removed.
            exoPlayerHelper.pauseBond(removedMedia.id.toString(), true)
            postState.removeItemAt(indexOf)
            // A text item is added when the list becomes empty, so the editor always keeps at
            // least one item.
            if (postState.mediaItems.isEmpty()) addTextMediaFromList(null)
            refreshAddButton()
            removed = true
        }
        render()
        return removed
    }

    fun addTextMediaFromList(precedingId: Long?) {
        // Selects the given item, or the last item when precedingId is null. If the list is empty
        // as well, the selection is left unchanged before the new text item is added.
        var targetId = precedingId ?: postState
                .mediaItems
                .lastOrNull()
                ?.id

        targetId?.let { setSelectedMediaId(it) }

        postState.addMedia(MediaItem(postState.generateId(), MediaType.TEXT_ONLY))
        render()
    }

    fun removeCurrentMedia() {
        // The selection is reset after the removal, whichever branch removeMedia took.
        removeMedia(postState.selection.selectedId)
        postState.selection.reset()
    }

    fun removeMedia(mediaId: Long): Boolean {
        // IMAGE and VIDEO posts clear their single media slot, and LINK posts report success
        // without changing anything. TEXT and ARTICLE remove only the given item.
        val didRemove = when (postState.postType) {
            PostType.IMAGE, PostType.VIDEO -> clearMediaAndReset()
            PostType.LINK -> true
            PostType.TEXT, PostType.ARTICLE -> removeMediaItem(mediaId)
        }
        return didRemove
    }

    /**
     * Selects mediaId, then adds one TEXT_ONLY item per paragraph and renders once at the end. An
     * empty list only changes the selection.
     */
    fun addParagraphs(mediaId: Long, paragraphs: List<String>) {
        setSelectedMediaId(mediaId)
        paragraphs.forEach { paragraph ->
            postState.addMedia(MediaItem(postState.generateId(), MediaType.TEXT_ONLY, paragraph))
        }
        render()
    }

    private fun clearMediaAndReset(): Boolean {
        postState.removeItemAt(0)
        // The post gets a fresh media list that prepareMedia builds for the current type from an
        // empty list.
        postState.post = postState.post.copy(mediaItems = PostDataModel.prepareMedia(postState.postType, arrayListOf()))
        render()
        return true
    }

    /**
     * Returns true when more media can still be added.
     */
    private fun refreshAddButton(): Boolean {
        val shouldDisable = postState.isMediaLimitReached
        getView()?.setAddMediaEnabled(!shouldDisable)
        return !shouldDisable
    }

    private fun render() {
        // A detached view makes this a no-op; every state change reaches the screen through here.
        getView()?.renderState(postState)
    }

    fun resetPostForm() {
        // Persists the flag that the init block reads into suppressMediaPrompt on the next screen.
        postInteractor.markNewPostDragShown(true)
        postState.suppressMediaPrompt = true
        postState.setAllSelectionsVisible(false)
        render()
    }

    fun tryCloseScreen() {
        getView()?.let(KeyboardUtil::hideKeyboard)
        fun showCloseDialog() {
            dialogNavigator.show(
                CloseDialogArgs(
                    type = route.mode.id,
                    isChanged = !postState.hasChanges(),
                    isContentEmpty = postState.requiresSave(),
                    canSendPost = postState.isReadyToPublish()
                )
            )
        }

        // With changes, a draft shows the close dialog and any other post closes. Without changes,
        // a new post that needs saving closes, and everything else shows the dialog.
        if (postState.hasChanges()) {
            if (postState.isDraft) showCloseDialog()
            else finish()
        } else if (postState.requiresSave() && postState.isNew) {
            finish()
        } else {
            showCloseDialog()
        }
    }

    /**
     * Used by submitPost for LINK posts. The last item's sourceUrl is sent with the flag true, and
     * on success the returned fields are copied in and the post is saved as public.
     */
    private fun uploadSelectedMedia() {
        postState.setLoadState(LoadStates.transparentLoading())
        render()

        val mediaItemUi = postState.items.last()
        mediaUploadDisposable.dispose()

        mediaUploadDisposable = subscribeIoHandleError(
                postInteractor.applyPostUrlsFor(mediaItemUi.mediaItem.sourceUrl, true),
                {
                    postState.copyMediaFields(mediaItemUi.mediaItem, it)
                    save()
                },
                {
                    // On failure looping stops, the overlay clears, and the item is marked failed,
                    // so the user stays on the form.
                    mediaItemUi.setLooping(false)
                    postState.setLoadState(LoadStates.normal())
                    mediaItemUi.loadState = MediaLoadState.failed()
                    render()
                }
        )
    }

    private fun logScreenView() {
        // Logged just before the newly created post is opened.
        analyticsService.trackAmplitudeEvent("posts")
    }

    /**
     * Recomputes the character limit of every text item from the shared remaining budget, then
     * pushes only the focused item's limit to the view. If no item is focused, the limits are
     * stored but the view is not updated.
     */
    private fun updateFocusedMedia() {
        val maxLength = postState.remainingCharacters

        val textItems = postState
                .items
                .filter { it.mediaItem.type == MediaType.TEXT_ONLY }

        textItems.forEach { item ->
            val currentLength = item.mediaItem.text.length
            // Each text item may grow by the remaining budget. With none left, an item keeps its
            // current length. Example: 100 characters with 40 remaining gives 140. 100 characters
            // with 500 remaining gives 600.
            item.maxCharLimit = when {
                maxLength == 0 -> currentLength
                maxLength < currentLength -> currentLength + maxLength
                else -> currentLength + maxLength
            }
        }

        // The limit is sent only when a text item is focused.
        val activeItem = textItems.firstOrNull { it.isFocused } ?: return

        getView()?.setMaxTextLength(activeItem.maxCharLimit)
    }

    /**
     * Deletes the post by postState.postId and closes the screen on success; a failure only clears
     * the overlay.
     */
    override fun delete() {
        postState.setLoadState(LoadStates.transparentLoading())
        render()

        loadPostDisposable.dispose()
        loadPostDisposable = subscribeIoHandleError(
                postInteractor.deletePost(postState.postId),
                { activityNavigator.finish() },
                {
                    postState.setLoadState(LoadStates.normal())
                    render()
                }
        )
    }

    private fun setSelectedMediaId(mediaId: Long) {
        postState.selectedMediaId = mediaId
    }

    fun updatePostTitle(title: String) {
        postState.setTitle(title)
        refreshPostView()
    }

    override fun save(isDraft: Boolean) {
        // The overlay is shown and any earlier save still running is disposed, so only the latest
        // submit's result is handled.
        postState.setLoadState(LoadStates.transparentLoading())
        render()
        publishDisposable.dispose()

        val postId = postState.postId
        val postTitle = postState.post.title
        val postStatus = if (isDraft) PostStatus.DRAFT else PostStatus.PUBLIC
        val media = postState.publishableMedia
        // A tag id of -1 means no board, so no tags are sent; a categoryId of -1 is sent as null.
        val tags = if (postState.post.tag.id == -1L) emptyList() else listOf(postState.post.tag)
        val categoryId = if (postState.post.categoryId == -1L) null else postState.post.categoryId
        val postType = postState.postType
        // The session id lives until onDestroy; a fresh random context is sent only when it is missing.
        val postContext = sessionId ?: UUID.randomUUID().toString()

        publishDisposable = subscribeIoHandleError(
                postInteractor.createPost(
                        postId,
                        postTitle,
                        postStatus,
                        media,
                        tags,
                        categoryId,
                        postType,
                        postContext
                ),
                {
                    // Analytics flags come from the post the server returned. It counts as a board
                    // post when its community id is non-zero, and each flag is true if any item
                    // has that media type.
                    if (isDraft) {
                        with(analyticsService) {
                            track(DraftPostEvent(
                                    isBoard = (it.community.id != 0L),
                                    boardUrl = it.community.url,
                                    title = it.hasTitle,
                                    text = it.mediaItems.any { item -> item.type == MediaType.TEXT_ONLY },
                                    image = it.mediaItems.any { item -> item.type == MediaType.IMAGE },
                                    gif = it.mediaItems.any { item -> item.type == MediaType.ANIMATED_MEDIA },
                                    link = it.mediaItems.any { item -> item.type == MediaType.LINK },
                                    video = it.mediaItems.any { item -> item.type == MediaType.LINKED_VIDEO }
                            ))
                        }
                        postInteractor.emitPostEdited(it)
                    } else {
                        // Editing a published post reports the edit and pushes true to the network
                        // state relay; no analytics are sent and the post is not opened.
                        if (postState.isEditing) {
                            postInteractor.emitPostEdited(it)
                            postInteractor.getNetworkStateRelay().accept(true)
                        } else {
                            with(analyticsService) {
                                track(PublicatePostEvent(
                                        isBoard = (it.community.id != 0L),
                                        boardUrl = it.community.url,
                                        title = it.hasTitle,
                                        text = it.mediaItems.any { item -> item.type == MediaType.TEXT_ONLY },
                                        image = it.mediaItems.any { item -> item.type == MediaType.IMAGE },
                                        gif = it.mediaItems.any { item -> item.type == MediaType.ANIMATED_MEDIA },
                                        link = it.mediaItems.any { item -> item.type == MediaType.LINK },
                                        video = it.mediaItems.any { item -> item.type == MediaType.LINKED_VIDEO }
                                ))
                            }
                            // The screen centre is used as the transition origin. For example,
                            // 1080×1920 pixels gives (540, 960).
                            val metrics = ContextUtils.getDisplayMetrics(context)
                            val coordinates = Coordinates(metrics.widthPixels / 2, metrics.heightPixels / 2)
                            logScreenView()
                            activityNavigator.open(TransitionRoute(postId = it.id, source = FeedSource.CREATE_SCREEN, transitionCoordinates = coordinates))
                        }
                    }
                    // Every success path closes this screen; the load state is reset afterwards.
                    activityNavigator.finish()
                    postState.setLoadState(LoadStates.normal())
                    render()
                },
                {
                    // The overlay is cleared first. Three error types get their own message, and
                    // any other error only re-renders.
                    postState.setLoadState(LoadStates.normal())
                    when (it) {
                        is CreatePostLimitExceedException -> dialogNavigator.show(CreatePostErrorScreen(CreatePostErrorType.POST_LIMIT_EXCEED))
                        is NotEnoughFameException -> dialogNavigator.show(CreatePostErrorScreen(CreatePostErrorType.NOT_ENOUGH_FAME))
                        is CantEditPostDueTimeException -> getView().showCantEditDueTimeError()
                    }
                    render()
                }
        )
    }

    fun showUploading() {
        postState.setAllSelectionsVisible(true)
        getView()?.let(KeyboardUtil::hideKeyboard)
    }

    private fun showPostTypeView() {
        // Shows the "not allowed in this board" message for the current post type; the when covers
        // every PostType.
        when (postState.postType) {
            PostType.IMAGE -> getView().showImageNotAllowed()
            PostType.VIDEO -> getView().showVideoNotAllowed()
            PostType.LINK -> getView().showLinkNotAllowed()
            PostType.TEXT -> getView().showTextNotAllowed()
            PostType.ARTICLE -> getView().showArticleNotAllowed()
        }
    }

    fun loadRules() {
        // Shows the link preview once the rules have loaded, even if loading failed. Rules are
        // stored only when the response carries them.
        rulesDisposable.dispose()
        rulesDisposable = subscribeIoHandleError(
                userProfileInteractor.fetchCommunityRules(postState.post.tag.id),
                { tagInfo ->
                    tagInfo.rules?.let { postState.setCommunityRules(it) }
                    showLinkPreview()
                },
                { showLinkPreview() }
        )
    }

    fun submitPost() {
        // The title error hint is cleared first, so it shows only when this call finds a blank
        // title.
        postState.titleField = postState.titleField.copy(needShowErrorHint = false)

        val shouldShowImageFailure = postState.postType == PostType.IMAGE &&
                postState.mediaItems.first().isBlank()

        val shouldShowVideoFailure = postState.postType == PostType.VIDEO &&
                postState.mediaItems.first().isBlank()

        // Checks run in order and only the first match acts. Media must be present for IMAGE and
        // VIDEO posts, a LINK must be a valid URL, and the title must not be blank. A board must
        // be picked, so a default Tag() is rejected. A personal tag (-1) triggers onboarding. The
        // board must allow the post type. Only then does the post upload or save.
        when {
            shouldShowImageFailure -> getView().showImageError()
            shouldShowVideoFailure -> getView().showVideoError()
            postType == PostType.LINK &&
                    !UrlValidator.isValid(postState.post.mediaItems.last().sourceUrl) -> getView().showInvalidLinkError()
            postState.post.title.isBlank() -> {
                postState.titleField = postState.titleField.copy(needShowErrorHint = true)
                getView().showTitleError()
                getView().renderState(postState)
            }
            postState.post.tag == Tag() -> getView().showBoardRequiredError()
            // The onboarding counter is raised and onboarding shown while it is below 4, and never
            // when editing. Example: at 3 it is saved as 4 and onboarding shows; on the next
            // submit 4 < 4 is false and the checks go on.
            postState.post.tag.id == -1L &&
                    postInteractor.getFeedPageSize() < 4 && !postState.isEditing -> {
                postInteractor.saveFeedPageSize(postInteractor.getFeedPageSize() + 1)
                postInteractor.getFeedPageSize()
                getView().showBoardOnboarding()
            }
            // A tag with id -1 skips the allowed-type check.
            !postState.post.tag.availablePostTypes.contains(postState.postType) &&
                    postState.post.tag.id != -1L -> showPostTypeView()
            postType == PostType.LINK -> uploadSelectedMedia()
            else -> save()
        }
    }

    fun setPlayingState(tag: String, stopPlayback: Boolean) = exoPlayerHelper.pauseBond(tag, stopPlayback)

    /**
     * Builds file info from the path string and adds it as a non-video item, which is then
     * uploaded.
     */
    fun addMediaFromData(data: String) = addMediaItem(pictureInfoProvider.buildFileInfo(data), false)

    @Throws(IOException::class)
    fun addMediaFromUri(uriWrapper: UriWrapper) {
        val uri = uriWrapper.uri
        // extractVideoInfo may throw IOException, which is passed on to the caller as declared.
        addMediaItem(videoInfoExtractor.extractVideoInfo(uri), true)
    }

    fun createPlayerView(tag: String, media: Media): MdkPlayerView? {
        // Returns null when no view is attached; otherwise binds with the view's application
        // context and the autoplay setting.
        return getView()?.let {
            exoPlayerHelper.bindPlayer(
                    tag,
                    media,
                    it.applicationContext,
                    playerSettingsInteractor.isAutoPlayAllowed()
            )
        }
    }

    /**
     * Shows the full-screen loading state and replaces the post with the server copy converted for
     * the current post type; a failure shows the error state.
     */
    private fun loadPost(postId: Long) {
        loadMediaDisposable.dispose()
        postState.setLoadState(LoadStates.mainLoading())
        render()
        loadMediaDisposable = subscribeIoHandleError(
                postInteractor.getPost(postId),
                {
                    postState.post = PostDataModel.fromPostInfo(it, postState.postType)
                    postState.setLoadState(LoadStates.normal())
                    render()
                },
                {
                    postState.setLoadState(LoadStates.error())
                    render()
                }
        )
    }

    /**
     * Shows the board's description and url together with the post text.
     */
    private fun showLinkPreview() =
            getView().showCommunityRules(
                    postState.post.tag.description,
                    postState.text,
                    postState.post.tag.url
            )

    override fun handleError(e: Throwable) {
        // File and video errors get their own messages, and a bad file format is also logged as an
        // input error. Anything else goes to the base handler.
        when (e) {
            is BadFileFormatException -> {
                getView().showBadFileFormatError()
                analyticsService.track(InputErrorEvent(SCREEN_NAME, "attach_nv"))
            }
            is VideoFormatNotSupportedException -> getView().showVideoFormatNotSupportedError()
            is VideoFileIsTooLargeException -> getView().showVideoTooLargeError()
            is VideoIsTooLongException -> getView().showVideoTooLongError()
            else -> super.handleError(e)
        }
    }

    override fun closeWithoutSaving() {
        activityNavigator.finish()
    }

    override fun onFirstLoad() {
        // A new session id is created on each first load and cleared in onDestroy.
        sessionId = UUID.randomUUID().toString()
        super.onFirstLoad()

        // The ability check below can later switch this to the offline state or the loading
        // overlay.
        postState.setLoadState(LoadStates.normal())
        subscribePickerEvents()
        subscribeTagEvents()

        val routePost = route.post
        // An existing post: drafts are reloaded from the server. An edited post with community id
        // 0 gets a tag with id -1 built from the author's name and avatar, the same id that save
        // sends as no tags.
        if (routePost != null) {
            if (route.draft) {
                loadPost(routePost.id)
            }
            if (postState.isEditing && routePost.community.id == 0L) {
                postState.post = postState.post.copy(
                        tag = Tag(
                                id = -1L,
                                title = routePost.author.name,
                                avatarPreviewUrl = routePost.author.avatarPreviewUrl
                        )
                )
            }
        } else {
            // For a new post the timer starts before the check, so a slow answer shows the loading
            // overlay.
            startLoadingTimeout()

            loadPostAbility {
                handlePostAbilityResponse(it)
                // CreatePostEvent is tracked only for a new post that is neither a draft nor an
                // edit.
                if (!postState.isDraft && !postState.isEditing) {
                    analyticsService.track(
                            CreatePostEvent(
                                    source = route.source,
                                    isFame = postState.isSendable,
                                    boardUrl = route.tag?.url.toString()
                            )
                    )
                }
            }
        }
    }

    override fun onLoad(viewRecreated: Boolean) {
        // Runs on each view (re)attach, so the new view gets the full state and the add button's
        // enabled state.
        render()
        refreshAddButton()
    }

    override fun onPause() {
        // The tracker is told the view is hidden before the base pause runs; on resume it is told
        // after.
        viewVisibilityChanges.accept(false)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        viewVisibilityChanges.accept(true)
        analyticsService.trackScreen("create_post")
    }

    override fun onDestroy() {
        super.onDestroy()
        sessionId = null
    }

    override fun onViewDetach() {
        // The tracker is detached from the RecyclerView before the base detach.
        playableRecyclerManager.detach()
        super.onViewDetach()
    }

    companion object {
        /**
         * Sent with InputErrorEvent when a file has a bad format.
         */
        private const val SCREEN_NAME = "new_post_screen"
    }
}
