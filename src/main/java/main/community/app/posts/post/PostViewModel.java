/*
 * Backs the screen for a single post. The constructor reads the post, paging key and source from
 * the saved navigation state, then builds an eagerly shared state flow over the stored post row
 * for that post id and feed. It also creates twelve channels, each exposed as a read-only flow,
 * and starts observer jobs for the post and its comments. User actions either navigate at once
 * through the feature navigator and router or launch jobs. Actions that need an account check for
 * a guest session first and launch a login job instead. Failures reaching onError get the base
 * handling, then a job chosen by exception type.
 */
package main.community.app.posts.post;

import model.MediaItem;
import model.Post;
import model.UrlParser;
import model.UrlType;

import analytics.AnalyticsService;

import postsource.PostSource;

import checks.ArgChecks;

import interactors.PostsInteractor;
import interactors.UsersInteractor;
import interactors.BoardInteractor;
import interactors.CommentInteractor;

import session.SessionChangedInteractor;

import queries.RoomQueries;

import repositories.PostsRepository;

import coroutines.BuildersKt;

import base.BaseViewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.google.gson.Gson;

import flows.Flow;
import flows.FlowKt;
import flows.SharingStarted;
import flows.StateFlow;

import channels.Channel;

import channelfactory.ChannelKt;

import moderation.ModerationType;

import navigation.AppConfig;
import navigation.NavigationCommand;

import main.community.app.network.board.exception.BoardSendPostPushException;
import main.community.app.network.board.exception.BoardSubscribeException;
import main.community.app.network.board.exception.BoardUnsubscribeException;
import main.community.app.network.comment.exception.CommentDeleteException;
import main.community.app.network.comment.exception.CommentPinException;
import main.community.app.network.comment.exception.CommentUnpinException;
import main.community.app.network.posts.exception.PostAddToCollectionException;
import main.community.app.network.posts.exception.PostDislikeException;
import main.community.app.network.posts.exception.PostLikeException;
import main.community.app.network.posts.exception.PostPinException;
import main.community.app.network.posts.exception.PostRemoveFromCollectionException;
import main.community.app.network.posts.exception.PostRewardException;
import main.community.app.network.posts.exception.PostRocketException;
import main.community.app.network.posts.exception.PostShareException;
import main.community.app.network.posts.exception.PostUnpinException;
import main.community.app.network.users.exception.UserBanException;
import main.community.app.network.users.exception.UserUnbanException;

import persistence.PostQueryCallable;
import persistence.TransactionDao;

import reactivequeries.QueryFlows;

import requests.PostActionRequest;

import features.FeatureNavigator;

import utils.Ints;

import sqlquery.RoomSQLiteQuery;

import navargs.SavedStateArgs;

import postjobs.AddToCollectionErrorJob;
import postjobs.BoardSubscribeErrorJob;
import postjobs.BoardUnsubscribeErrorJob;
import postjobs.CommentDeleteErrorJob;
import postjobs.CommentPinErrorJob;
import postjobs.CommentUnpinErrorJob;
import postjobs.DefaultErrorJob;
import postjobs.DislikeErrorJob;
import postjobs.LikeErrorJob;
import postjobs.LoginRequiredVoteJob;
import postjobs.ModerateJob;
import postjobs.ObserveCommentsJob;
import postjobs.ObservePostJob;
import postjobs.OpenLinkJob;
import postjobs.OpenUrlJob;
import postjobs.PinPostErrorJob;
import postjobs.PostVoteJob;
import postjobs.RemoveFromCollectionErrorJob;
import postjobs.ReplyLoginJob;
import postjobs.ReplyToCommentJob;
import postjobs.RewardErrorJob;
import postjobs.RocketErrorJob;
import postjobs.SendPostPushErrorJob;
import postjobs.ToggleCommentLikeJob;
import postjobs.ToggleCommentLikeLoginJob;
import postjobs.ToggleCommentPinJob;
import postjobs.ToggleCommentPinLoginJob;
import postjobs.UnpinPostErrorJob;
import postjobs.UserBanErrorJob;
import postjobs.UserUnbanErrorJob;

public final class PostViewModel extends BaseViewModel {

    public final UsersInteractor usersInteractor;
    public final PostsInteractor postsInteractor;
    public final CommentInteractor commentsInteractor;
    public final BoardInteractor boardInteractor;
    public final AppConfig router;
    public final FeatureNavigator featureNavigator;
    public final AnalyticsService analyticsService;
    public final SessionChangedInteractor sessionChangedInteractor;
    public boolean isLoading;
    /**
     * Holds the raw saved value and may be null; the query below binds the empty string in that
     * case instead.
     */
    public final String pagingKey;
    /**
     * May be null when the saved state holds no post; the id lookup in the constructor then passes
     * null to Ints.toPostId.
     */
    public final Post post;
    public final PostSource source;
    public final MutableLiveData postsLiveData;
    /**
     * Refers to the same MutableLiveData object as postsLiveData, assigned once in the
     * constructor.
     */
    public final MutableLiveData postsLiveDataView;
    /**
     * Holds null until the database query first emits, because null is the initial value given to
     * stateIn.
     */
    public final StateFlow postsFlow;
    /**
     * Each channelN is the sending side of the flowN with the same number; all twelve pairs are
     * built with identical arguments in the constructor.
     */
    public final Channel channel1;
    public final Flow flow1;
    public final Channel channel2;
    public final Flow flow2;
    public final Channel channel3;
    public final Flow flow3;
    public final Channel channel4;
    public final Flow flow4;
    public final Channel channel5;
    public final Flow flow5;
    public final Channel channel6;
    public final Flow flow6;
    public final Channel channel7;
    public final Flow flow7;
    public final Channel channel8;
    public final Flow flow8;
    public final Channel channel9;
    public final Flow flow9;
    public final Channel channel10;
    public final Flow flow10;
    public final Channel channel11;
    public final Flow flow11;
    public final Channel channel12;
    public final Flow flow12;

    public PostViewModel(SavedStateHandle savedStateHandle, UsersInteractor usersInteractor, PostsInteractor postsInteractor,
                         CommentInteractor commentsInteractor, BoardInteractor boardInteractor,
                         AppConfig router, FeatureNavigator featureNavigator,
                         AnalyticsService analyticsService, SessionChangedInteractor sessionChangedInteractor) {
        ArgChecks.checkParameter("savedStateHandle", savedStateHandle);
        ArgChecks.checkParameter("usersInteractor", usersInteractor);
        ArgChecks.checkParameter("postsInteractor", postsInteractor);
        ArgChecks.checkParameter("commentsInteractor", commentsInteractor);
        ArgChecks.checkParameter("boardInteractor", boardInteractor);
        ArgChecks.checkParameter("featureNavigator", featureNavigator);
        ArgChecks.checkParameter("analyticsService", analyticsService);
        ArgChecks.checkParameter("sessionChangedInteractor", sessionChangedInteractor);
        this.usersInteractor = usersInteractor;
        this.postsInteractor = postsInteractor;
        this.commentsInteractor = commentsInteractor;
        this.boardInteractor = boardInteractor;
        this.router = router;
        this.featureNavigator = featureNavigator;
        this.analyticsService = analyticsService;
        this.sessionChangedInteractor = sessionChangedInteractor;
        // The saved values are cast directly, so "pagingKey" must be a String and "post" a Post,
        // or absent; a value of another type throws ClassCastException here.
        String pagingKeyValue = (String) savedStateHandle.get("pagingKey");
        this.pagingKey = pagingKeyValue;
        this.post = (Post) savedStateHandle.get("post");
        this.source = (PostSource) SavedStateArgs.get(savedStateHandle, "source");
        // Starts as the empty string so the feed placeholder still gets a string value when no
        // paging key was saved.
        String pagingKey = "";
        // The post's id is narrowed to int before boxing; with no post, null goes to Ints.toPostId
        // and its result becomes the id bound into the query.
        int postId = Ints.toPostId(post != null ? Integer.valueOf((int) post.id) : null);
        if (pagingKeyValue != null) {
            pagingKey = pagingKeyValue;
        }
        // Observe the stored post row for this id and feed
        PostsRepository repository = postsInteractor.repository;
        TransactionDao dao = repository.postDao;
        // The statement has two placeholders: index 1 takes the post id and index 2 the feed key,
        // bound in that order just below.
        RoomSQLiteQuery query = RoomQueries.acquire(2, "SELECT * FROM posts WHERE postId = ? AND feed = ?");
        query.bindLong(1, postId);
        query.bindString(2, pagingKey);
        // These table names are handed to the flow builder along with the database and callable,
        // so the query is tied to the media, user, board and post tables rather than to posts
        // alone.
        String[] tables = {"mediaitems", "users", "boards", "posts"};
        PostQueryCallable callable = new PostQueryCallable(dao, query, 1);
        // SharingStarted.Eagerly starts collecting at once in this view model's scope, without
        // waiting for a subscriber, so postsFlow fills even before the screen observes it.
        this.postsFlow = FlowKt.stateIn(QueryFlows.createFlow(dao.database, tables, callable), this, SharingStarted.Eagerly, null);
        MutableLiveData mutableLiveData = new MutableLiveData();
        this.postsLiveData = mutableLiveData;
        // Both fields share one object, so a value posted to postsLiveData is the value observers
        // of postsLiveDataView receive.
        this.postsLiveDataView = mutableLiveData;
        Channel Channel = ChannelKt.Channel(-2, 6, null);
        this.channel1 = Channel;
        // receiveAsFlow hands each value sent on the channel to one collector only; values are not
        // copied to every collector.
        this.flow1 = FlowKt.receiveAsFlow(Channel);
        Channel Channel2 = ChannelKt.Channel(-2, 6, null);
        this.channel2 = Channel2;
        this.flow2 = FlowKt.receiveAsFlow(Channel2);
        Channel Channel3 = ChannelKt.Channel(-2, 6, null);
        this.channel3 = Channel3;
        this.flow3 = FlowKt.receiveAsFlow(Channel3);
        Channel Channel4 = ChannelKt.Channel(-2, 6, null);
        this.channel4 = Channel4;
        this.flow4 = FlowKt.receiveAsFlow(Channel4);
        Channel Channel5 = ChannelKt.Channel(-2, 6, null);
        this.channel5 = Channel5;
        this.flow5 = FlowKt.receiveAsFlow(Channel5);
        Channel Channel6 = ChannelKt.Channel(-2, 6, null);
        this.channel6 = Channel6;
        this.flow6 = FlowKt.receiveAsFlow(Channel6);
        Channel Channel7 = ChannelKt.Channel(-2, 6, null);
        this.channel7 = Channel7;
        this.flow7 = FlowKt.receiveAsFlow(Channel7);
        Channel Channel8 = ChannelKt.Channel(-2, 6, null);
        this.channel8 = Channel8;
        this.flow8 = FlowKt.receiveAsFlow(Channel8);
        Channel Channel9 = ChannelKt.Channel(-2, 6, null);
        this.channel9 = Channel9;
        this.flow9 = FlowKt.receiveAsFlow(Channel9);
        Channel Channel10 = ChannelKt.Channel(-2, 6, null);
        this.channel10 = Channel10;
        this.flow10 = FlowKt.receiveAsFlow(Channel10);
        Channel Channel11 = ChannelKt.Channel(-2, 6, null);
        this.channel11 = Channel11;
        this.flow11 = FlowKt.receiveAsFlow(Channel11);
        Channel Channel12 = ChannelKt.Channel(-2, 6, null);
        this.channel12 = Channel12;
        this.flow12 = FlowKt.receiveAsFlow(Channel12);
        // The post and comment observers start only after every field above is assigned, because
        // each job receives this view model and may read its state.
        BuildersKt.launch(this, null, null, new ObservePostJob(this, null), 3);
        BuildersKt.launch(this, null, null, new ObserveCommentsJob(this, null), 3);
    }

    @Override
    public final void onError(Throwable throwable) {
        // super.onError runs first for every throwable; the chain below only adds a type-specific
        // job on top of it.
        ArgChecks.checkParameter("throwable", throwable);
        super.onError(throwable);
        // The first matching instanceof wins, so an exception that is a subtype of two listed
        // types gets only the earlier branch's job.
        if (throwable instanceof PostAddToCollectionException) {
            BuildersKt.launch(this, null, null, new AddToCollectionErrorJob(this, null), 3);
        } else if (throwable instanceof PostRemoveFromCollectionException) {
            BuildersKt.launch(this, null, null, new RemoveFromCollectionErrorJob(this, null), 3);
        } else if (throwable instanceof PostPinException) {
            BuildersKt.launch(this, null, null, new PinPostErrorJob(this, null), 3);
        } else if (throwable instanceof PostUnpinException) {
            BuildersKt.launch(this, null, null, new UnpinPostErrorJob(this, null), 3);
        } else if (throwable instanceof PostRewardException) {
            // Reward, rocket, like and dislike error jobs also get the throwable itself, unlike
            // the other error jobs here.
            BuildersKt.launch(this, null, null, new RewardErrorJob(null, throwable, this), 3);
        } else if (throwable instanceof PostRocketException) {
            BuildersKt.launch(this, null, null, new RocketErrorJob(null, throwable, this), 3);
        } else if (throwable instanceof PostLikeException) {
            BuildersKt.launch(this, null, null, new LikeErrorJob(null, throwable, this), 3);
        } else if (throwable instanceof PostDislikeException) {
            BuildersKt.launch(this, null, null, new DislikeErrorJob(null, throwable, this), 3);
        } else if (!(throwable instanceof PostShareException)) {
            if (throwable instanceof BoardSendPostPushException) {
                BuildersKt.launch(this, null, null, new SendPostPushErrorJob(this, null), 3);
            } else if (throwable instanceof BoardSubscribeException) {
                BuildersKt.launch(this, null, null, new BoardSubscribeErrorJob(this, null), 3);
            } else if (throwable instanceof BoardUnsubscribeException) {
                BuildersKt.launch(this, null, null, new BoardUnsubscribeErrorJob(this, null), 3);
            } else if (throwable instanceof CommentPinException) {
                BuildersKt.launch(this, null, null, new CommentPinErrorJob(this, null), 3);
            } else if (throwable instanceof CommentUnpinException) {
                BuildersKt.launch(this, null, null, new CommentUnpinErrorJob(this, null), 3);
            } else if (throwable instanceof CommentDeleteException) {
                BuildersKt.launch(this, null, null, new CommentDeleteErrorJob(this, null), 3);
            } else if (throwable instanceof UserBanException) {
                BuildersKt.launch(this, null, null, new UserBanErrorJob(this, null), 3);
            } else if (throwable instanceof UserUnbanException) {
                BuildersKt.launch(this, null, null, new UserUnbanErrorJob(this, null), 3);
            } else {
                // Any throwable not matched above, including types unrelated to posts, boards,
                // comments or users, ends up in DefaultErrorJob.
                BuildersKt.launch(this, null, null, new DefaultErrorJob(this, null), 3);
            }
        }
    }

    public final void onPostVote(int postId) {
        // Guests get the login-required job and no vote is attempted; postId is used only on the
        // signed-in path.
        if (this.sessionChangedInteractor.isGuest()) {
            BuildersKt.launch(this, null, null, new LoginRequiredVoteJob(this, null), 3);
        } else {
            BuildersKt.launch(this, null, null, new PostVoteJob(this, postId, null), 3);
        }
    }

    public final void openMediaItem(MediaItem mediaItem) {
        ArgChecks.checkParameter("mediaItem", mediaItem);
        // The single item is wrapped in a one-element array before serializing, so the media
        // screen receives a JSON array even for one item.
        String json = new Gson().toJson(new MediaItem[]{mediaItem});
        // Asserts that Gson produced a non-null string before it is handed to the navigator.
        ArgChecks.checkExpression("toJson(...)", json);
        NavigationCommand command = this.featureNavigator.createMediaScreen(json, 0, 0);
        this.router.navigate(command);
    }

    public final void moderatePost(int postId, ModerationType moderationType) {
        ArgChecks.checkParameter("moderationType", moderationType);
        // Unlike voting, replying, pinning and liking, moderation launches its job without
        // checking for a guest session.
        BuildersKt.launch(this, null, null, new ModerateJob(this, postId, moderationType, null), 3);
    }

    public final void openUrl(String url) {
        ArgChecks.checkParameter("url", url);
        // UrlParser.parse returns a pair: the first part is the UrlType and the second the path
        // string used by every branch below.
        tuples.Pair pair = UrlParser.parse(url);
        UrlType urlType = (UrlType) pair.first;
        String path = (String) pair.second;
        // The switch keys on the enum's ordinal, so reordering the UrlType constants changes which
        // branch each type takes.
        int type = urlType.ordinal();
        FeatureNavigator postNav = this.featureNavigator;
        AppConfig navigator = this.router;
        switch (type) {
            case 0:
                // Ordinal 0 opens the post action screen built from the parsed path, with 0 as the
                // post id.
                navigator.navigate(postNav.createScreen(new PostActionRequest(0, path, null, 5)));
                break;
            case 1:
                // Ordinal 1 opens a feed of POST content for the parsed path.
                navigator.navigate(postNav.createScreen(new requests.FeedRequest(0, path, false, postsource.ContentType.POST, null, 21)));
                break;
            case 2:
                // Ordinal 2 opens the parsed path through the shared link navigation helper, using
                // that helper's defaults.
                navigator.navigate(links.Navigation.openLink(postNav, path, null, 0L, null, false, 0L, null, 190));
                break;
            default:
                // Every other type launches a job instead of navigating directly: LINK goes to
                // OpenLinkJob, anything else to OpenUrlJob, each given the parsed path.
                if (urlType == UrlType.LINK) {
                    BuildersKt.launch(this, null, null, new OpenLinkJob(this, path, null), 3);
                    break;
                } else {
                    BuildersKt.launch(this, null, null, new OpenUrlJob(this, path, null), 3);
                    break;
                }
        }
    }

    public final void dispatchPostAction(int postId) {
        // Only the post id is filled in and the path is left null, the reverse of the ordinal 0
        // branch in openUrl, which sets the path and uses 0 as the id.
        PostActionRequest request = new PostActionRequest(postId, null, null, 6);
        NavigationCommand command = this.featureNavigator.createScreen(request);
        this.router.navigate(command);
    }

    public final void replyToComment(int commentId, String body) {
        // Guests are sent to the reply login job and the body is dropped; only signed-in users
        // reach ReplyToCommentJob with the comment id and text.
        if (this.sessionChangedInteractor.isGuest()) {
            BuildersKt.launch(this, null, null, new ReplyLoginJob(this, null), 3);
        } else {
            BuildersKt.launch(this, null, null, new ReplyToCommentJob(commentId, null, body, this), 3);
        }
    }

    public final void toggleCommentPin(int commentId) {
        // Uses the same guest gate as replying; the comment id reaches ToggleCommentPinJob only
        // for a signed-in session.
        if (this.sessionChangedInteractor.isGuest()) {
            BuildersKt.launch(this, null, null, new ToggleCommentPinLoginJob(this, null), 3);
        } else {
            BuildersKt.launch(this, null, null, new ToggleCommentPinJob(this, commentId, null), 3);
        }
    }

    public final void toggleCommentLike(int commentId) {
        // Follows the same guest check, with its own login job, and passes the comment id only to
        // ToggleCommentLikeJob.
        if (this.sessionChangedInteractor.isGuest()) {
            BuildersKt.launch(this, null, null, new ToggleCommentLikeLoginJob(this, null), 3);
        } else {
            BuildersKt.launch(this, null, null, new ToggleCommentLikeJob(this, commentId, null), 3);
        }
    }
}
