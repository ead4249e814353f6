/*
 * Drives the post screen: the post and its comment pages load through the interactors, land in the
 * view state and are drawn by render or the view's onBind. The first comment page is requested
 * from the post's success handler, because comments are fetched by viewState.postId, which a route
 * holding only a short code gets from the loaded post. The post, comment page and publish requests
 * each keep their own disposable, and a new request of a kind cancels the one before it.
 * Account-only actions go through checkSignedIn, which opens the sign-in dialog instead. The base
 * presenter's menu results come back through the handler properties at the end, which re-render,
 * reload the post or close the screen.
 */
package app.post.ui

import analytics2.AnalyticsTracker
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.support.CommentPinArgs
import app.camerastorage.CameraStorageChecker
import app.comment.Comment
import app.dorvivan.DorviVanAlertDialogFactory
import app.feed.player.PlayerVisibilityTracker
import app.inject2.AddUserToBlacklistPresenter
import app.inject2.AddUserToBlacklistScreen
import app.player.PlayableBinder
import app.post.Post
import app.post.PostRate
import app.post3.PostFeedPresenter
import app.profile.UserProfileViewModel
import app.reaction.Vote
import app.session.SessionManager
import app.share2.ShareTargetReceiver
import app.tokens.LoadStates
import app.video.VideoRoute
import comment.ui.CommentBaseScreen
import comment.ui.CommentMentionScreen
import comment.ui.CommentMode
import comment.ui.CommentShortMentionScreen
import comment.ui.WarnCommentEditScreen
import comment.ui.WarnCommentTypedScreen
import comments.CommentInteractor
import dialognavigation.DialogNavigator
import favorite.FavoriteInfo
import `in`.Media
import `in`.MediaItem
import `in`.UploadedImage
import io.reactivex.Observable
import io.reactivex.disposables.Disposables
import `is`.mdk.app.base.app.analytics.source.EntrySource
import `is`.mdk.app.base.app.error.DorviVanException
import `is`.mdk.app.base_ui.dialog.bottom.BottomMenuItem
import `is`.mdk.app.cf_video_player.view.MdkPlayerView
import `is`.mdk.app.domain.tag.Tag
import `is`.mdk.app.domain.user.BlockRemoveType
import `is`.mdk.app.domain.user.User
import `is`.mdk.app.domain.user.UserBrief
import navigation.ActivityNavigator
import paging.ObservableTagList
import permission.NoCameraPermissionDialogContainer
import pinning.PinPresenter
import postmenu.PostMenuPresenter
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency
import ru.surfstudio.android.easyadapter.pagination.PaginationState
import strings.StringsProvider
import text.MarkdownClick

/**
 * Presenter of the post screen ([PostFragmentView]): loads the post the route names (by id, or by
 * its short code) and its comments page by page, keeps them in [CommentComposeViewModel], and
 * handles the post's blocks, its rating and menu (through [PostMenuPresenter]), the comments'
 * actions and the comment editor: reply, edit, image, mentions and publishing.
 */
class PostDetailPresenter(
    basePresenterDependency: BasePresenterDependency,
    private val route: PostArgs,
    analyticsService: AnalyticsTracker,
    activityNavigator: ActivityNavigator,
    dialogNavigator: DialogNavigator,
    shareTargetReceiver: ShareTargetReceiver,
    commentInteractor: CommentInteractor,
    postInteractor: PostFeedPresenter,
    stringsProvider: StringsProvider,
    userProfileInteractor: UserProfileViewModel,
    private val playableBinder: PlayableBinder,
    private val playerVisibilityTracker: PlayerVisibilityTracker,
    private val sessionChangedInteractor: SessionManager,
    private val pictureInfoProvider: CameraStorageChecker
) : PostMenuPresenter<PostFragmentView, CommentComposeViewModel>(
    basePresenterDependency,
    analyticsService,
    activityNavigator,
    dialogNavigator,
    postInteractor,
    commentInteractor,
    userProfileInteractor,
    stringsProvider,
    shareTargetReceiver,
    sessionChangedInteractor
), AddUserToBlacklistPresenter, PinPresenter {

    /**
     * Seeded from the route, so the id, short code and any post the caller already had are there
     * before anything loads; COMMENTS_PAGE_SIZE becomes the page limit.
     */
    override val viewState = CommentComposeViewModel(
        postId = route.postId,
        postShortCode = route.postShortCode,
        post = route.origin,
        replyId = route.highlightId,
        commentsEnabled = true,
        source = route.source,
        sending = false,
        limit = COMMENTS_PAGE_SIZE
    )

    /**
     * All three start disposed, so the first dispose() in loadPost, loadComments or
     * onPublishComment has nothing to cancel.
     */
    private var postDisposable = Disposables.disposed()
    private var commentsDisposable = Disposables.disposed()
    private var publishDisposable = Disposables.disposed()

    /** The comments load that failed last: the footer's touch runs it again. */
    private var failedCommentsLoad = {}

    /** Screen visibility for the video autoplay. */
    private val visibilityRelay = com.jakewharton.rxrelay2.BehaviorRelay.createDefault(false)

    /** The user whose blacklisting waits for the confirmation. */
    private var blacklistCandidate: User? = null

    init {
        // A route with a highlighted reply makes the list scroll to it once comments show;
        // handleCommentBecameVisible clears the flag.
        viewState.shouldScrollToComment = route.highlightId != null
    }

    override fun onFirstLoad() {
        super.onFirstLoad()
        // Each change the interactor reports reloads the comments from offset 0, replacing what is
        // shown.
        subscribe(commentInteractor.getCommentChanges()) { reloadComments() }
        // true: the first load shows the loading placeholder.
        reloadData(true)
    }

    // ------------------------------------------------------------------ loading

    fun getPostIdValue(): Long = viewState.postId

    /** Loads the post and its first page of comments again; [showLoading] shows the placeholder. */
    fun reloadData(showLoading: Boolean) {
        // With false the current content stays on screen while the requests run.
        if (showLoading) {
            viewState.loadState = LoadStates.loading()
            render()
        }
        loadPost()
        // Comments loaded before are reloaded too; the first ones load once the post is there.
        if (viewState.commentsLoaded) reloadComments()
    }

    fun refreshPost() = loadPost()

    private fun loadPost() {
        postDisposable.dispose()
        // A positive id loads by id; otherwise the route's short code is used.
        val request = if (viewState.postId > 0) {
            postInteractor.getPost(viewState.postId)
        } else {
            postInteractor.loadPostByShortCodeWithUrls(viewState.postShortCode)
        }
        // take(1) keeps only the first post emitted, so a stream that goes on emitting doesn't run
        // this handler again.
        postDisposable = subscribeIoHandleError(request.take(1), { post ->
            viewState.post = post
            // Stores the loaded id, so later comment and rocket requests have it for a post opened
            // by short code.
            viewState.postId = post.id
            viewState.loadState = LoadStates.normal()
            render()
            // The publish and attach buttons show while commenting is open to this user.
            view?.setPublishVisible(sessionChangedInteractor.isLoggedIn() && viewState.commentsEnabled)
            // The first comment page is asked for here, once the post id is known.
            if (!viewState.commentsLoaded) reloadComments()
        }, {
            // A failed post load shows the error state and requests no comments.
            viewState.loadState = LoadStates.error()
            render()
        })
    }

    /** Loads the comments shown so far (at least the first page) again. */
    private fun reloadComments() {
        // With replace, the page at offset 0 becomes the whole list instead of being merged into
        // it.
        loadComments(0, replace = true)
    }

    /** More of the post's comments: the page after those shown. */
    fun loadPreviousComments() {
        // nextOffset is where the shown comments end; nothing is requested once hasMoreComments is
        // false.
        if (viewState.hasMoreComments()) loadComments(viewState.comments.nextOffset, replace = false)
    }

    /**
     * After a failed page, the footer repeats that exact request, same offset and replace flag,
     * rather than asking for the next page.
     */
    fun loadNextPage() = if (viewState.paginationState == PaginationState.ERROR) failedCommentsLoad() else loadPreviousComments()

    private fun loadComments(offset: Int, replace: Boolean) {
        // Cancels a page still loading, so a slow earlier answer can't overwrite a later one.
        commentsDisposable.dispose()
        // The error branch stores a retry of this same call in failedCommentsLoad before marking
        // the load failed.
        commentsDisposable = subscribeIoHandleError(
            commentInteractor.getCommentsAtPosition(offset, viewState.postId),
            { page ->
                viewState.comments = if (replace) page else viewState.comments.merge(page)
                // Each top-level comment's served replies become its own paged list with its
                // childCommentsCount, which loadMoreNestedComments pages further.
                page.forEach { viewState.commentsByKey[it.commentId] = ObservableTagList(it.childComments, 0, 0, it.childCommentsCount) }
                viewState.commentsLoaded = true
                // The list asks for more only while pages remain.
                viewState.setCanGetMore(viewState.hasMoreComments())
                // Bound through onBind, which also ends a pull's refreshing.
                view?.onBind(viewState)
            },
            { failedCommentsLoad = { loadComments(offset, replace) }; viewState.onLoadError(); view?.onBind(viewState) }
        )
    }

    /** The replies of a comment, page by page: the served ones cover no page, so the first page starts at 0. */
    fun loadMoreNestedComments(commentId: Long) {
        // Null when the comment's replies were never paged; the request then starts at offset 0.
        val shown = viewState.commentsByKey[commentId]
        // The answer is merged into the shown replies keyed by commentId; with no list yet it
        // becomes the list.
        subscribeIoHandleError(commentInteractor.getCommentsByPosition(commentId, shown?.nextOffset ?: 0), { page ->
            viewState.commentsByKey[commentId] = shown?.merge(page) { it.commentId } ?: page
            render()
        })
    }

    // ------------------------------------------------------------------ post blocks

    fun openPostAuthorProfileScreen(user: User) = openAuthorProfile(user)

    /**
     * The subscription is reported with the post as its entry source.
     */
    fun subscribeToCommunity(community: Tag, subscribe: Boolean) =
        subscribeToCommunity(community, EntrySource.POST, subscribe)

    public override fun finish() = super.finish()

    /** The users who saved the post, on their own screen. */
    fun openFavoredUserListScreen() {
        // Nothing opens before the post has loaded.
        val post = viewState.post ?: return
        activityNavigator.navigate(melvitro.FavoredUserListRoute(post.id))
    }

    /** A block of the post finished loading its media: the placeholder gives way to the post. */
    fun emitMediaItemLoadedEvent(loaded: Boolean) {
        // A block that failed (false) leaves the placeholder as it is.
        if (loaded) view?.hidePlaceholder()
    }

    fun openLink(url: String) {
        // Does nothing while no view is attached; the system chooses the app for the address.
        view?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /** b/board and @user links open the board page by its address and the profile by its name, as the board page's links do. */
    fun openMarkdownLink(link: MarkdownClick) {
        // Board and user links carry a slug or name; every other kind opens as a plain address.
        when (link) {
            is MarkdownClick.BoardLink -> activityNavigator.navigate(
                app.nav.FeedTabRoute(app.nav2.MainTab.SEARCH, source = EntrySource.SEARCH_TAGS, slug = link.value))
            is MarkdownClick.UserLink -> activityNavigator.navigate(app.nav.ProfileRoute(-1L, username = link.value))
            else -> openLink(link.value)
        }
    }

    /**
     * Opens the post's images and videos in the gallery, at the tapped one ([url] is the code or the address of the
     * tapped media); media the post doesn't list opens as a link.
     */
    fun openPostGallery(url: String, view: View) {
        // Only media with content is listed, so the index found below is an index into the
        // gallery's own list.
        val media = ArrayList<Media>(viewState.post?.mediaItems.orEmpty().filter { it.hasContent })
        // A tapped block may pass the media's code or its source address, so both are compared.
        val index = media.indexOfFirst { it.code == url || it.sourceUrl == url }
        // Example: media [a without content, b, c] with c tapped gives list [b, c] and index 1; an
        // address not in it opens as a link.
        if (index < 0) openLink(url) else activityNavigator.navigate(app.nav.MediaPagerScreen(media, index))
    }

    /**
     * A comment's single image opens alone at index 0.
     */
    fun openCommentGallery(media: MediaItem, view: View) =
        activityNavigator.navigate(app.nav.MediaPagerScreen(arrayListOf<Media>(media), 0))

    fun openVideoFullScreen(url: String) {
        activityNavigator.navigate(VideoRoute(url))
    }

    /**
     * When the binder has no player for the tag, a new unbound player view is returned; both paths
     * need an attached view, or !! throws.
     */
    fun initPlayer(tag: String, media: Media): MdkPlayerView =
        playableBinder.bindPlayer(tag, media, view!!.requireContext()) ?: MdkPlayerView(view!!.requireContext())

    fun stopPlayer(tag: String, animate: Boolean) = playableBinder.pauseBond(tag, animate)

    fun attachRecyclerView(recyclerView: RecyclerView) {
        // The tracker reads visibilityRelay, so players follow onFocusState.
        playerVisibilityTracker.attach(recyclerView, visibilityRelay)
    }

    /** The screen is shown ([visible]) or not: its videos play only while it is. */
    fun onFocusState(visible: Boolean) {
        visibilityRelay.accept(visible)
        // Hiding pauses all players at once rather than waiting on the tracker.
        if (!visible) playableBinder.pauseAll()
    }

    // ------------------------------------------------------------------ rating, share, rocket

    /** A double tap on the post's media likes it (a second one leaves it liked). */
    fun ratePostWithLike() {
        if (!checkSignedIn()) return
        val post = viewState.post ?: return
        // Already liked: no request is sent, so a double tap never removes the like.
        if (!post.rate.isLiked) ratePost(post, Vote.LIKE)
    }

    fun votePost() = ratePostWithLike()

    fun onRateClick(vote: Vote) {
        if (!checkSignedIn()) return
        val post = viewState.post ?: return
        // Any vote is passed on, including the one already set.
        ratePost(post, vote)
    }

    fun onShareClick() {
        viewState.post?.let { sharePost(it) }
    }

    /**
     * Signed-out users get the sign-in dialog and the call returns null.
     */
    fun onRocketClick() = if (checkSignedIn()) view?.showImageSourceDialog() else null

    /** The rocket dialog's confirmation: the post gets the user's rocket. */
    fun onChooseImageSourceClicked() {
        val post = viewState.post ?: return
        // The answered count replaces the post's rocket count and marks it voted by this user;
        // copy keeps the rest of the post.
        subscribeIoHandleError(postInteractor.voteRocket(post.id), { count ->
            viewState.post = post.copy(rocketCount = count, isVotedByMe = true)
            render()
        }, { view?.showRocketError() })
    }

    fun onRocketDoubleClick() = onRocketClick()

    // ------------------------------------------------------------------ post menu

    fun onPostOptionSelected(post: Post, item: BottomMenuItem) {
        // Entries this screen doesn't handle fall to the empty else branch.
        when (item) {
            BottomMenuItem.REMOVE_FROM_COLLECTION, BottomMenuItem.ADD_TO_COLLECTION -> toggleFavorite(post)
            BottomMenuItem.EDIT_POST -> openPostEdit(post)
            BottomMenuItem.REPORT_POST -> openPostSharing(post)
            BottomMenuItem.HIDE -> openPostDetails(post)
            BottomMenuItem.ADD_TO_BLACKLIST -> addToBlacklist(post)
            BottomMenuItem.REMOVE_POST -> deletePostConfirm(post)
            BottomMenuItem.POST_MODERATOR_OPTIONS -> view?.showBoardModerationMenu(post)
            BottomMenuItem.BOARD_MODERATOR_OPTIONS -> view?.showBoardPostMenu(post)
            BottomMenuItem.SHARE -> sharePost(post)
            else -> {}
        }
    }

    fun moderatePost(post: Post, type: BlockRemoveType) = showPostModeration(post, type)

    fun notifyPost(post: Post) = sendPostPush(post)

    fun removePostFromBoard(post: Post) = openPostReport(post)

    fun removeAndBlockPost(post: Post) = showPostModeration(post, BlockRemoveType.REMOVE_BLOCK_ACCESS)

    override fun copyPostLink(post: Post) = toggleFavorite(post)

    override fun deletePostConfirm(post: Post) {
        // Only the confirmation dialog opens here; this method starts no delete request.
        dialogNavigator.showDialog(app.deletepost.DeletePostScreen(post.id))
    }

    override fun hidePost(post: Post) = finish()

    override fun addToBlacklist(post: Post) = askBlacklist(post.author)

    private fun askBlacklist(user: User) {
        // Kept because the confirmation dialog carries no user; onConfirm reads it back.
        blacklistCandidate = user
        dialogNavigator.showDialog(AddUserToBlacklistScreen())
    }

    override fun onConfirm() {
        // No pending user: a stray confirm does nothing.
        val user = blacklistCandidate ?: return
        // Cleared before the request, so a second confirm can't send it again.
        blacklistCandidate = null
        // Only success is handled here: it shows the ban snackbar.
        subscribeIoHandleError(userProfileInteractor.blacklistUser(user.id), { view?.showBanSnackbar() })
    }

    // ------------------------------------------------------------------ comments

    fun openCommentAuthorProfileScreen(user: User) = openAuthorProfile(user)

    fun rateComment(comment: Comment, vote: Vote) {
        if (!checkSignedIn()) return
        // The answered rate is written onto the comment object in the list, which then re-renders
        // without a reload.
        subscribeIoHandleError(commentInteractor.rateComment(vote, comment.commentId), { rate ->
            comment.rate = rate
            render()
        })
    }

    fun setCommentForReply(comment: Comment, position: Int) {
        if (!checkSignedIn()) return
        // Replying keeps the typed draft but ends any edit in progress; the keyboard opens after
        // the render.
        viewState.replyTo = comment
        viewState.editingComment = null
        viewState.commentPosition = position
        render()
        view?.showKeyboardForComment()
    }

    /**
     * Editing a comment while the draft holds other text asks first whether to drop that text: the
     * changes of another comment being edited, or a new comment typed so far.
     */
    fun handleEditCommentAction(comment: Comment, position: Int) {
        // Stored first, so the position is set whichever branch follows, dialog included.
        viewState.commentPosition = position
        when {
            // No unsaved text: the edit starts at once.
            !viewState.hasDraftChanges() -> editCommentDraft(comment)
            // The warning dialog carries the comment, so the edit can start once the user agrees.
            viewState.editingComment != null -> dialogNavigator.showDialog(WarnCommentEditScreen(comment))
            else -> dialogNavigator.showDialog(WarnCommentTypedScreen(comment))
        }
    }

    fun editCommentDraft(comment: Comment) {
        // reset clears the draft; initialText and text then both take the comment's text, giving
        // the draft a baseline for later edits.
        viewState.reset()
        viewState.editingComment = comment
        viewState.replyTo = null
        viewState.draft.initialText = comment.text
        viewState.draft.text = comment.text
        render()
    }

    fun clearCommentDraft() {
        viewState.reset()
        viewState.replyTo = null
        view?.setCommentVisible(true)
        render()
    }

    fun openCommentClaimDialog(comment: Comment) {
        // The report carries the view state's feed source.
        dialogNavigator.showDialog(app.nav.ModerationRoute(moderation.ContentType.COMMENT, comment.commentId, source = viewState.getAnalyticsSource()))
    }

    fun pinComment(comment: Comment) {
        // Passes the wanted state, the opposite of isPinned: a pinned comment is offered
        // unpinning.
        dialogNavigator.showDialog(CommentPinArgs(comment.commentId, !comment.isPinned))
    }

    /** [pin]: the dialog pins (true) or unpins; the interactor takes the comment's current state. */
    override fun pin(commentId: Long, pin: Boolean) {
        subscribeIoHandleError(commentInteractor.pinOrUnpinComment(commentId, !pin), {
            if (pin) view?.showPinnedSnackbar() else view?.showUnpinnedSnackbar()
            // The list reloads from offset 0 to show the new pin state.
            reloadComments()
        }, { view?.showActionError() })
    }

    fun deleteComment(comment: Comment) = removeComment(comment.commentId)

    fun removeComment(commentId: Long) {
        subscribeIoHandleError(commentInteractor.deleteComment(commentId), {
            view?.showDeleteSuccess()
            // The deleted comment drops out through the reload from offset 0.
            reloadComments()
        }, { view?.showActionError() })
    }

    fun safeModerateComment(comment: Comment, type: BlockRemoveType) = showCommentModeration(comment, type)

    fun banUserInBoard(userId: Long) {
        // Bans the user from the board by the same block-access type the post menu uses.
        subscribeIoHandleError(userProfileInteractor.moderateUser(userId, BlockRemoveType.REMOVE_BLOCK_ACCESS),
            { view?.showBanSnackbar() }, { view?.showActionError() })
    }

    /** The comment menu's blacklist entry passes true, its unblacklist entry false. */
    fun switchCommentAuthorBlacklistStatus(comment: Comment, block: Boolean) {
        val request = if (block) userProfileInteractor.blacklistUser(comment.author.id)
        else userProfileInteractor.unblacklistUser(comment.author.id)
        // Success of either direction shows the same ban snackbar.
        subscribeIoHandleError(request, { view?.showBanSnackbar() }, { view?.showBlacklistError() })
    }

    /** The comment scrolled to came into view: the list stops scrolling to it. */
    fun handleCommentBecameVisible() {
        viewState.shouldScrollToComment = false
    }

    fun resetPostState() {
        // Both scroll flags are cleared, so a redraw doesn't jump back to the comment.
        viewState.shouldScrollToComment = false
        viewState.shouldScrollSmoothly = false
    }

    fun hideLoader2() = view?.hidePlaceholder()

    // ------------------------------------------------------------------ comment editor

    private fun checkSignedIn(): Boolean {
        // true lets the caller go on; otherwise the sign-in dialog opens and false stops it.
        if (sessionChangedInteractor.isLoggedIn()) return true
        dialogNavigator.showDialog(app.nav.FragmentRoute())
        return false
    }

    /** A touch on the comment field goes through only when signed in. */
    fun onCommentInputTouched(): Boolean = !checkSignedIn()

    fun bindCommentText(text: Observable<CharSequence>) {
        subscribe(text) {
            viewState.draft.text = it.toString()
            // canPost() can keep publishing enabled even when the text is blank.
            view?.setPublishEnabled(viewState.canPost() || viewState.draft.text.isNotBlank())
        }
    }

    fun bindCommentState(focus: Observable<Boolean>) {
        subscribe(focus) { viewState.focused = it }
    }

    fun onMentionSearch(screen: CommentBaseScreen) {
        // Only the two mention screens carry a query; any other screen closes the sheet.
        val query = when (screen) {
            is CommentMentionScreen -> screen.query
            is CommentShortMentionScreen -> screen.query
            else -> null
        }
        if (query == null) {
            view?.hideMentionSheet()
            return
        }
        // The query is escaped so its characters match literally in searchUsers' pattern: "a.b"
        // matches only "a.b", not "axb"; users are then kept once per id.
        val users = viewState.searchUsers(Regex.escape(query)).distinctBy { it.id }
            .map { UserBrief(id = it.id, name = it.name, avatarUrl = it.avatarUrl) }
        // No match closes the sheet instead of showing it empty.
        if (users.isEmpty()) view?.hideMentionSheet() else view?.showMentionUsers(users)
    }

    fun onCameraSelected() {
        subscribe(pictureInfoProvider.hasCameraPermission()) {
            // Without camera permission, the dialog about it opens instead of the capture.
            if (it) view?.captureImage() else dialogNavigator.show(NoCameraPermissionDialogContainer())
        }
    }

    fun onGallerySelected() = view?.pickImage()

    fun onImageSelected(path: String, fromGallery: Boolean) {
        // Only the path is kept here; the draft's media is set later by onImageChosen.
        viewState.draftImage.path = path
        // A newly picked file, from the gallery or the camera, is not uploaded yet: the widget uploads it.
        view?.insertImage(path, false)
        render()
    }

    fun onImageChosen(image: UploadedImage?) {
        // A null upload clears the draft's media.
        viewState.draftImage.media = image?.let { MediaItem(type = it.type, sourceUrl = it.url) }
        view?.setPublishEnabled(true)
    }

    fun onImageClosed() {
        // The path is cleared too, and the widget gets an empty path.
        viewState.clearImage()
        viewState.draftImage.path = ""
        view?.insertImage("", true)
        render()
    }

    fun onImageFocusChanged(focused: Boolean) {
        viewState.focused = focused
    }

    fun onEditModeCancelled() = clearCommentDraft()

    fun onReplyModeCancelled() {
        // Only the reply target goes; the draft text stays.
        viewState.replyTo = null
    }

    fun onPublishComment() {
        if (!checkSignedIn()) return
        // Trimmed, so whitespace alone counts as empty.
        val text = viewState.draft.text.trim()
        // Media without content is ignored.
        val media = viewState.draftImage.media?.takeIf { it.hasContent }
        // Example: text "  " with no image returns here and nothing is sent.
        if (text.isEmpty() && media == null) return
        val editing = viewState.editingComment
        // A publish still running is cancelled, so two sends can't both finish.
        publishDisposable.dispose()
        view?.setCommentLoading(true)
        val request = if (editing != null) {
            // The edit's answer is mapped to the comment being edited, so both branches yield a
            // comment.
            commentInteractor.editComment(editing.commentId, text, media).map { editing }
        } else {
            // With no reply target, 0 is sent as the parent id.
            commentInteractor.createComment(viewState.postId, viewState.replyTo?.commentId ?: 0L, text, media)
        }
        publishDisposable = subscribeIoHandleError(request, { comment ->
            view?.setCommentLoading(false)
            // Success resets the draft and reply target before the list reloads.
            viewState.reset()
            viewState.replyTo = null
            viewState.lastComment = comment
            view?.setCommentVisible(true)
            if (editing != null) view?.showEditedSnackbar()
            reloadComments()
        }, {
            view?.setCommentLoading(false)
            // This exception gets its own alert dialog; any other failure shows the submit error
            // for an edit or a new comment.
            if (it is DorviVanException) dialogNavigator.showDialog(DorviVanAlertDialogFactory())
            else view?.showSubmitError(editing != null)
        })
    }

    fun submitComment(comment: Comment, mode: CommentMode, text: String, position: Int) {
        viewState.draft.text = text
        // Any other mode leaves both targets as they were before the usual publish path runs,
        // sign-in check included.
        if (mode == CommentMode.EDIT) viewState.editingComment = comment
        if (mode == CommentMode.REPLY) viewState.replyTo = comment
        onPublishComment()
    }

    // ------------------------------------------------------------------ post menu results

    override val unpinPostHandler: (Post) -> Unit = { view?.showUnpinnedSnackbar(); loadPost() }
    /**
     * A subscription result only shows the error snackbar here.
     */
    override val communitySubscriptionHandler: (Long, Boolean) -> Unit = { _, _ -> view?.showErrorSnackbar() }
    /**
     * A successful subscription reloads the post to show its new state.
     */
    override val subscribeSuccessHandler: () -> Unit = { loadPost() }
    /**
     * After a delete the screen closes, since its post no longer exists.
     */
    override val onDeletePostAction: () -> Unit = { view?.showDeleteSuccess(); finish() }
    override val commentModeratedHandler: (Comment) -> Unit = { reloadComments() }
    override val postModeratedHandler: () -> Unit = { finish() }
    override val pinErrorHandler: (Throwable) -> Unit = { view?.showActionError() }
    override val pinPostHandler: (Post) -> Unit = { view?.showPinnedSnackbar(); loadPost() }
    override val pinPostWithPushHandler: (Post) -> Unit = { view?.showPinnedSnackbar(); loadPost() }
    override val onFavoriteErrorAction: (Post) -> Unit = { view?.showActionError() }
    /**
     * The new rate is set on the loaded post in place; with no post loaded nothing changes.
     */
    override val commentEventHandler: (PostRate) -> Unit = { rate ->
        viewState.post?.rate = rate
        render()
    }
    /**
     * The rating result only shows the action error.
     */
    override val ratePostHandler: (Post, Int?) -> Unit = { _, _ -> view?.showActionError() }
    override val openPostErrorHandler: (Throwable) -> Unit = { view?.showErrorSnackbar() }
    override val openPostSuccessHandler: (Post) -> Unit = { view?.showShareSnackbar() }
    override val hidePostErrorHandler: (Throwable) -> Unit = { view?.showErrorSnackbar() }
    override val hidePostHandler: (Post) -> Unit = { finish() }
    override val rewardErrorHandler: (Throwable) -> Unit = { view?.showActionError() }
    override val rewardPostHandler: (Post) -> Unit = { loadPost() }
    override val pushErrorHandler: (Throwable) -> Unit = { view?.showActionError() }
    override val pushPostHandler: (Post, Tag) -> Unit = { _, _ -> view?.showNewsSnackbar() }
    /**
     * copy swaps only the share count; null while no post is loaded.
     */
    override val shareHandler: (Int) -> Unit = { shares ->
        viewState.post = viewState.post?.copy(shares = shares)
        render()
    }
    /**
     * The favourite info is set on the loaded post in place, then redrawn.
     */
    override val favoriteStateHandler: (FavoriteInfo) -> Unit = { info ->
        viewState.post?.favoriteInfo = info
        render()
    }

    private companion object {
        /**
         * Comments per page, given to the view state as its limit.
         */
        const val COMMENTS_PAGE_SIZE = 40
    }
}
