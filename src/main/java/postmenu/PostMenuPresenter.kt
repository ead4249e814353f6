/*
 * Drives a post context menu. Each action either opens a dialog or screen through the navigators,
 * or runs a request on the post, comment or profile interactor and passes the result to a handler
 * that the subclass supplies. Pin, unpin, reward and push take two steps: the action is stored in
 * viewState.action, a tag chooser opens, and applyTag later reads the stored action to choose the
 * request. Most repeatable requests keep their own disposable, which is disposed before a new
 * subscription replaces it. Load state and the signed-in user live in viewState and reach the view
 * through render().
 */
package postmenu

import navigation.ActivityNavigator
import analytics2.AnalyticsTracker
import app.comment.Comment
import app.deletepost.DeletePostPresenter
import app.deletepost.DeletePostScreen
import app.moderation.ModerationDeleteContentPresenter
import app.moderation.ModerationDialogBuilder
import app.nav.CreatePostRoute
import app.nav.CreatePostScreen
import app.nav.DeleteMode
import app.nav.FeedTabRoute
import app.nav.FragmentRoute
import app.nav.ModerationRoute
import app.nav.PostEditMode
import app.nav.PostFragmentScreen
import app.nav.PostRoute
import app.nav.ProfileRoute
import app.nav.ShareScreen as ShareRoute
import app.nav2.MainTab
import app.post.Post
import app.post.PostRate
import app.post.PostType
import app.post3.PostFeedPresenter
import app.profile.UserProfileViewModel
import app.provider.Copyable
import app.reaction.Vote
import app.session.SessionManager
import app.share2.ShareTargetReceiver
import app.urls.Urls
import analyticsevents.ShareEvent
import comments.CommentInteractor
import favorite.FavoriteInfo
import io.reactivex.disposables.Disposables
import io.reactivex.rxkotlin.Observables
import `is`.mdk.app.base.app.analytics.source.EntrySource
import `is`.mdk.app.base.app.analytics.source.ScreenSource
import `is`.mdk.app.domain.tag.Tag
import `is`.mdk.app.domain.user.BlockRemoveType
import `is`.mdk.app.domain.user.User
import dialognavigation.DialogNavigator
import app.tokens.LoadStates
import logging.Logger
import moderation.ContentType
import mvpview.PostMenuView
import mvpview.ScreenView
import ru.surfstudio.android.core.mvp.presenter.BasePresenter
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency
import strings.StringsProvider
import tagevents.TagEvent
import ui.tagchooser.TagChooserDialogBuilder
import ui.tagchooser.TagChooserPresenter
import postmenu.PostViewState.PostAction

/**
 * V must be both a ScreenView and a PostMenuView of the same state type M that viewState holds, so
 * render can hand viewState straight to the view.
 */
abstract class PostMenuPresenter<V, M>(
    basePresenterDependency: BasePresenterDependency,
    protected val analyticsService: AnalyticsTracker,
    protected val activityNavigator: ActivityNavigator,
    protected val dialogNavigator: DialogNavigator,
    protected val postInteractor: PostFeedPresenter,
    protected val commentInteractor: CommentInteractor,
    protected val userProfileInteractor: UserProfileViewModel,
    private val stringsProvider: StringsProvider,
    private val appForSharingInfoReceiver: ShareTargetReceiver,
    private val sessionChangedInteractor: SessionManager
) : BasePresenter<V>(basePresenterDependency), PostActions, TagChooserPresenter, DeletePostPresenter,
    ModerationDeleteContentPresenter where V : ScreenView, V : PostMenuView<M>, M : PostViewState {

    /**
     * Each disposable starts out already disposed, so the dispose() calls made before the first
     * subscription do nothing.
     */
    private var initialDisposable = Disposables.disposed()
    private var moderationDisposable = Disposables.disposed()
    private var commentModerationDisposable = Disposables.disposed()
    private var deletePostDisposable = Disposables.disposed()
    private var shareDisposable = Disposables.disposed()
    private var rateDisposable = Disposables.disposed()
    private var communityDisposable = Disposables.disposed()
    private var userDisposable = Disposables.disposed()
    private var favoriteDisposable = Disposables.disposed()
    private var communitySubscriptionDisposable = Disposables.disposed()

    /**
     * Subclasses supply the state object and the callbacks below; the presenter calls them once a
     * request succeeds or fails.
     */
    protected abstract val viewState: M
    protected abstract val unpinPostHandler: (Post) -> Unit
    protected abstract val communitySubscriptionHandler: (Long, Boolean) -> Unit
    protected abstract val subscribeSuccessHandler: () -> Unit
    protected abstract val onDeletePostAction: () -> Unit
    protected abstract val commentModeratedHandler: (Comment) -> Unit
    protected abstract val postModeratedHandler: () -> Unit
    protected abstract val pinErrorHandler: (Throwable) -> Unit
    protected abstract val pinPostHandler: (Post) -> Unit
    protected abstract val pinPostWithPushHandler: (Post) -> Unit
    protected abstract val onFavoriteErrorAction: (Post) -> Unit
    protected abstract val commentEventHandler: (PostRate) -> Unit
    protected abstract val ratePostHandler: (Post, Int?) -> Unit
    protected abstract val openPostErrorHandler: (Throwable) -> Unit
    protected abstract val openPostSuccessHandler: (Post) -> Unit
    protected abstract val hidePostErrorHandler: (Throwable) -> Unit
    protected abstract val hidePostHandler: (Post) -> Unit
    protected abstract val rewardErrorHandler: (Throwable) -> Unit
    protected abstract val rewardPostHandler: (Post) -> Unit
    protected abstract val pushErrorHandler: (Throwable) -> Unit
    protected abstract val pushPostHandler: (Post, Tag) -> Unit
    protected abstract val shareHandler: (Int) -> Unit
    protected abstract val favoriteStateHandler: (FavoriteInfo) -> Unit

    /**
     * Signed-out sessions get no profile stream. Otherwise any live profile subscription is
     * replaced, so only one stream updates viewState.user and re-renders on each emission.
     */
    private fun subscribeUser() {
        if (!sessionChangedInteractor.isLoggedIn()) {
            return
        }
        if (isDisposableActive(userDisposable)) {
            userDisposable.dispose()
        }

        userDisposable = subscribeIo(
            userProfileInteractor.observeSelfProfile(),
            {
                viewState.user = it
                render()
            },
            Logger::e
        )
    }

    override fun onFirstLoad() {
        subscribeUser()
    }

    override fun showPostModeration(post: Post, moderationType: BlockRemoveType) {
        dialogNavigator.showDialog(ModerationDialogBuilder(post, moderationType))
    }

    /**
     * Only the post id reaches the dialog, so it sees no other field of the post.
     */
    override fun openPostComments(post: Post) {
        dialogNavigator.showDialog(DeletePostScreen(post.id))
    }

    override fun openPostDetails(post: Post) {
        dialogNavigator.showDialog(
            when {
                // Signed-in users get a screen keyed by community id, author id and post id, with
                // the state's analytics source; signed-out users get FragmentRoute instead.
                sessionChangedInteractor.isLoggedIn() ->
                    PostFragmentScreen(
                        boardId = post.community.id,
                        channelId = post.author.id,
                        post = post.id,
                        postSource = viewState.getAnalyticsSource()
                    )
                else -> FragmentRoute()
            }
        )
    }

    open fun showCommentModeration(comment: Comment, moderationType: BlockRemoveType) {
        dialogNavigator.showDialog(ModerationDialogBuilder(comment, moderationType))
    }

    fun openCommunity(community: Tag) {
        // A tag equal to a default-constructed Tag counts as no community, and nothing opens.
        if (community != Tag()) {
            activityNavigator.navigate(FeedTabRoute(MainTab.FEED, community.id, EntrySource.POST, community.url))
        }
    }

    open fun openAuthorProfile(author: User) {
        activityNavigator.navigate(ProfileRoute(author.id))
    }

    fun subscribeCommunityChanges(func: (TagEvent) -> Unit) {
        // Disposing first keeps only the latest func subscribed; a second call replaces the
        // earlier listener.
        communitySubscriptionDisposable.dispose()
        communitySubscriptionDisposable =
            subscribe(
                userProfileInteractor.communitySubscriptionStream,
                func
            )
    }

    open fun toggleFavorite(post: Post) {
        // Requests the opposite of the current flag, so a post with isFavorited true sends false.
        val newState = !post.isFavorited
        favoriteDisposable.dispose()
        favoriteDisposable = subscribeIoHandleError(
            postInteractor.setPostFavorite(post.id, newState)
                .map { favoriteInfo ->
                    favoriteInfo.copy(favoredSubs = post.favoriteInfo.favoredSubs)
                },
            { favoriteStateHandler(it) },
            { onFavoriteErrorAction(post) }
        )
    }

    protected fun subscribeToCommunity(community: Tag, tagSource: EntrySource, isSubscribe: Boolean) {
        // A pending follow request is dropped before a new one starts. On failure the handler
        // receives the community id and the requested isSubscribe, so the subclass can undo the
        // change.
        communityDisposable.dispose()
        communityDisposable = subscribeIoHandleError(
            userProfileInteractor.followUserBoards(community.id, community.url, tagSource, isSubscribe),
            { subscribeSuccessHandler() },
            { communitySubscriptionHandler(community.id, isSubscribe) }
        )
    }

    override fun rewardPost(post: Post) {
        // The action must be stored before the tag chooser opens, because applyTag reads it once a
        // tag is picked.
        viewState.action = PostAction.REWARD_POST
        openDialog(post, stringsProvider.getString(PostMenuStrings.app_post_chose_community_tag),
            stringsProvider.getString(PostMenuStrings.app_post_chose_community_tag_info))
    }

    override fun pinPost(post: Post) {
        // This follows the same two-step flow as rewardPost, but the dialog shows only a message.
        viewState.action = PostAction.PIN_POST
        openDialog(post, message = stringsProvider.getString(PostMenuStrings.app_post_chose_community_tag_2))
    }

    override fun pinPostWithPush(post: Post) {
        viewState.action = PostAction.PIN_POST_WITH_PUSH
        openDialog(post, message = stringsProvider.getString(PostMenuStrings.app_post_chose_community_tag_3))
    }

    override fun unpinPost(post: Post) {
        viewState.action = PostAction.UNPIN_POST
        openDialog(post, message = stringsProvider.getString(PostMenuStrings.app_post_chose_community_tag_4))
    }

    override fun sendPostPush(post: Post) {
        viewState.action = PostAction.FOR_PUSH
        openDialog(post, message = stringsProvider.getString(PostMenuStrings.app_post_chose_community_tag_5))
    }

    /**
     * Receives the chooser's result. A null tag or no stored action ends here with no request. The
     * stored action picks both the request and the handler for its result. For example, after
     * pinPostWithPush, PIN_POST_WITH_PUSH calls pinPostFeed with true and, on success,
     * pinPostWithPushHandler.
     */
    override fun applyTag(post: Post, tag: Tag?) {
        if (tag == null) return
        val tagAction = viewState.action ?: return

        val action = when (tagAction) {
            // Only FOR_PUSH puts the chosen tag's id into the request. The other actions send the
            // post id alone, even though a tag is still required above.
            PostAction.FOR_PUSH -> postInteractor.removeFavoriteFromPost(post.id, tag.id)
            // toSingle turns the completion into a single Unit value, so the success callback also
            // runs for rewards.
            PostAction.REWARD_POST -> postInteractor.awardPost(post.id).toSingle { Unit }
            PostAction.PIN_POST_WITH_PUSH -> postInteractor.pinPostFeed(post.id, true)
            PostAction.PIN_POST -> postInteractor.pinPostFeed(post.id, false)
            PostAction.UNPIN_POST -> postInteractor.unpinPost(post.id)
        }
        subscribeIo(
            action,
            {
                when (tagAction) {
                    PostAction.FOR_PUSH -> pushPostHandler(post, tag)
                    PostAction.REWARD_POST -> rewardPostHandler(post)
                    PostAction.PIN_POST_WITH_PUSH -> pinPostWithPushHandler(post)
                    PostAction.PIN_POST -> pinPostHandler(post)
                    PostAction.UNPIN_POST -> unpinPostHandler(post)
                }
            },
            {
                when (tagAction) {
                    PostAction.FOR_PUSH -> pushErrorHandler(it)
                    PostAction.REWARD_POST -> rewardErrorHandler(it)
                    // The three pin-related actions share one error handler.
                    PostAction.PIN_POST, PostAction.UNPIN_POST,
                    PostAction.PIN_POST_WITH_PUSH -> pinErrorHandler(it)
                }
            }
        )
    }

    override fun ratePost(post: Post, rateType: Vote, position: Int?) {
        // A newer vote cancels a pending one. The optional position is handed back on failure: a
        // failed vote at list position 3 calls ratePostHandler(post, 3).
        rateDisposable.dispose()
        rateDisposable = subscribeIoHandleError(
            postInteractor.ratePostFeed(rateType, post.id, position),
            { commentEventHandler(it) },
            { ratePostHandler(post, position) }
        )
    }

    override fun sharePost(post: Post) {
        shareDisposable.dispose()
        // The share result becomes an Observable so it can be zipped with the share-target stream.
        val shareObservable = postInteractor.sharePost(post.id).toObservable()
        shareDisposable = subscribeIo(
            Observables.zip(
                shareObservable,
                appForSharingInfoReceiver.observe()
            ),
            {
                shareHandler(it.first)
                logEvent(post.id, it.second)
                // Ends the subscription after the first pair, so later receiver emissions are not
                // handled.
                shareDisposable.dispose()
            },
            { /* errors are ignored */ }
        )

        // The share screen opens at once with a link built from the post's short code; it does not
        // wait for the request above.
        val shareMessage = String.format(Urls.itemPath, post.shortCode)
        activityNavigator.navigate(ShareRoute(shareMessage))
    }

    override fun openPostComplaint(post: Post) {
        // PostRoute gets the post together with the open-post success and error callbacks, wrapped
        // in PrimaryDeleteOptions.
        val sharingMode = DeleteMode.PrimaryDeleteOptions(openPostSuccessHandler, openPostErrorHandler)
        dialogNavigator.showDialog(PostRoute(post, sharingMode))
    }

    override fun openPostReport(post: Post) {
        // The same route opens here, but SecondaryDeleteOptions carries the hide-post callbacks
        // instead.
        val sharingMode = DeleteMode.SecondaryDeleteOptions(hidePostHandler, hidePostErrorHandler)
        dialogNavigator.showDialog(PostRoute(post, sharingMode))
    }

    override fun openPostEdit(post: Post) {
        activityNavigator.navigate(
            when (post.contentType) {
                PostType.IMAGE -> CreatePostScreen(
                    PostEditMode.EDIT.id,
                    post,
                    source = when {
                        post.isDraft -> ScreenSource.DRAFT
                        else -> ScreenSource.POST
                    }
                )
                else -> CreatePostRoute(
                    post,
                    source = when {
                        post.isDraft -> ScreenSource.DRAFT
                        else -> ScreenSource.POST
                    },
                    newPostType = post.contentType
                )
            }
        )
    }

    override fun openPostSharing(post: Post) {
        dialogNavigator.showDialog(
            when {
                // Signed-in users get the moderation route for this post with the state's
                // analytics source; signed-out users get FragmentRoute.
                sessionChangedInteractor.isLoggedIn() ->
                    ModerationRoute(ContentType.POST, post.id, source = viewState.getAnalyticsSource())
                else -> FragmentRoute()
            }
        )
    }

    override fun deleteContent(moderationSubject: Copyable<*>, moderationType: BlockRemoveType) {
        // Only Post and Comment subjects are moderated; any other Copyable is ignored.
        if (moderationSubject is Post) {
            moderatePost(moderationSubject, moderationType)
        } else if (moderationSubject is Comment) {
            moderateComment(moderationSubject, moderationType)
        }
    }

    override fun deletePost(postId: Long) {
        // A new delete request cancels a pending one, and onDeletePostAction runs only on success.
        deletePostDisposable.dispose()

        deletePostDisposable = subscribeIoHandleError(
            postInteractor.deletePost(postId),
            { onDeletePostAction() }
        )
    }

    private fun moderateComment(comment: Comment, moderationType: BlockRemoveType) {
        // Loading is rendered before the request starts. Both success and failure reset the state
        // to normal, so either outcome clears the loading state.
        viewState.loadState = LoadStates.loading()
        render()
        commentModerationDisposable.dispose()
        commentModerationDisposable = subscribeIoHandleError(
            commentInteractor.blockComment(comment.id, moderationType),
            {
                viewState.loadState = LoadStates.normal()
                // Here the handler runs before render, while moderatePost renders first and calls
                // its handler afterwards.
                commentModeratedHandler(comment)
                render()
            },
            {
                viewState.loadState = LoadStates.normal()
                render()
            }
        )
    }

    private fun moderatePost(post: Post, moderationType: BlockRemoveType) {
        // The same loading flow as moderateComment applies, but the post request is tracked by its
        // own disposable.
        viewState.loadState = LoadStates.loading()
        render()
        moderationDisposable.dispose()
        moderationDisposable = subscribeIoHandleError(
            postInteractor.blockPost(post.id, moderationType),
            {
                viewState.loadState = LoadStates.normal()
                render()
                postModeratedHandler()
            },
            {
                viewState.loadState = LoadStates.normal()
                render()
            }
        )
    }

    /**
     * Title and message are both optional: the pin, unpin and push dialogs pass only a message,
     * while reward passes both.
     */
    private fun openDialog(post: Post, title: String? = null, message: String? = null) {
        dialogNavigator.showDialog(TagChooserDialogBuilder(post, title, message))
    }

    private fun logEvent(postId: Long, url: String) {
        // The url here is the string that appForSharingInfoReceiver emitted and sharePost paired
        // with the share result.
        analyticsService.track(ShareEvent(postId, url))
    }

    /**
     * Nothing is rendered while no view is attached, because the safe call skips a null view.
     */
    protected fun render() = view?.render(viewState)
}
