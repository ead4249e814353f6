/*
 * Drives a board screen: it reads the board's id, title and lock flag from saved navigation
 * arguments, loads board state reactively, and turns user actions into coroutine jobs or
 * navigation events. Publishing an id into boardIdState feeds boardStateFlow, which holds a
 * Resource whose data is a BoardState with board details and layout info. getBoardData and
 * refreshBoard read that shared state and throw until it has loaded. handleError sends each
 * failure type to the error state or to a relaunched action, and handleUrl maps a parsed link
 * either to a route sent through the AppConfig or to an open-link job.
 */
package main.community.app.board;

import tuples.Pair;

import loaders.LoadScreenAction;

import loading.LoadUtils;

import types.TabMode;
import types.UrlParser;
import types.UrlType;

import analytics.AnalyticsService;

import flows.TransformFlow;

import interactors.BoardInteractor;
import interactors.PostsInteractor;
import interactors.UsersInteractor;

import session.SessionChangedInteractor;

import coroutines.Coroutines;

import viewmodel.BaseViewModel;

import androidx.lifecycle.SavedStateHandle;

import channels.EventChannel;

import common.Helpers;

import flow.EventFlow;
import flow.FlowUtils;
import flow.MutableStateFlow;
import flow.SharingPolicies;
import flow.StateFlowHolder;

import routing.AppConfig;
import routing.BoardEvent;

import main.community.app.network.board.exception.BoardActivityException;
import main.community.app.network.board.exception.BoardException;
import main.community.app.network.board.exception.BoardMuteException;
import main.community.app.network.board.exception.BoardSubscribeException;
import main.community.app.network.board.exception.BoardSubscribePostsException;
import main.community.app.network.board.exception.BoardUnsubscribeException;
import main.community.app.network.board.exception.BoardUnsubscribePostsException;

import boardactions.BoardState;
import boardactions.InitBoardAction;
import boardactions.MuteBoardAction;
import boardactions.ObserveBoardAction;
import boardactions.OpenLinkAction;
import boardactions.OpenUrlAction;
import boardactions.RefreshBoardAction;
import boardactions.SubscribeBoardAction;
import boardactions.SubscribePostsAction;
import boardactions.UnsubscribeBoardAction;
import boardactions.UnsubscribePostsAction;
import boardactions.ViewState;

import results.Resource;

import routes.BoardData;
import routes.BoardRoute;
import routes.PostRoute;

import features.FeatureConnector;

import boards.BoardDetails;
import boards.BoardInfo;
import boards.LoadType;

import navigators.FeatureNavigator;

import geometry.Bounds;
import geometry.Settings;
import geometry.Viewport;

import sources.SourceType;

import savedstate.SavedStateUtils;

import factories.RouteFactory;

public final class BoardViewModel extends BaseViewModel {
    public final BoardInteractor boardInteractor;
    public final AnalyticsService analyticsService;
    public final SessionChangedInteractor sessionChangedInteractor;
    public final UsersInteractor usersInteractor;
    public final PostsInteractor postsInteractor;
    /**
     * Despite the name, this is the AppConfig through which the navigation events built here are
     * sent.
     */
    public final AppConfig eventChannel;
    public final FeatureNavigator featureNavigator;
    public final FeatureConnector featureConnector;
    public final int boardId;
    public final String boardTitle;
    public final boolean boardLocked;
    /**
     * Starts null and is set only when the saved id is positive; it is the source that
     * boardStateFlow is derived from.
     */
    public final MutableStateFlow boardIdState;
    public final MutableStateFlow mutableState;
    public final MutableStateFlow loadingState;
    public final MutableStateFlow errorState;
    public final StateFlowHolder boardStateFlow;
    public int pageIndex;
    /**
     * Starts as IDLE; refreshBoard passes it to LoadUtils.isPending to flag a pending load in the
     * board event.
     */
    public LoadType pendingLoad;
    public final EventChannel firstEventChannel;
    public final EventFlow firstEventFlow;
    public final EventChannel secondEventChannel;
    public final EventFlow secondEventFlow;
    public final EventChannel thirdEventChannel;
    public final EventFlow thirdEventFlow;
    /**
     * Initialised to the HOT tab mode with no second value.
     */
    public Pair sessionJob;

    public BoardViewModel(
            SavedStateHandle savedStateHandle, BoardInteractor boardInteractor,
            AnalyticsService analyticsService, SessionChangedInteractor sessionChangedInteractor,
            UsersInteractor usersInteractor, PostsInteractor postsInteractor,
            AppConfig eventChannel, FeatureNavigator featureNavigator,
            FeatureConnector featureConnector) {

        super();

        TabMode tabMode;

        this.boardInteractor = boardInteractor;
        this.analyticsService = analyticsService;
        this.sessionChangedInteractor = sessionChangedInteractor;
        this.usersInteractor = usersInteractor;
        this.postsInteractor = postsInteractor;
        this.eventChannel = eventChannel;
        this.featureNavigator = featureNavigator;
        this.featureConnector = featureConnector;

        this.boardId = ((BoardData) SavedStateUtils.getArg(savedStateHandle, "boardData")).id;
        this.boardTitle = ((BoardData) SavedStateUtils.getArg(savedStateHandle, "boardData")).title;
        this.boardLocked = ((BoardData) SavedStateUtils.getArg(savedStateHandle, "boardData")).locked;

        // Retrieve instance state
        final BoardData boardData = (BoardData) SavedStateUtils.getArg(savedStateHandle, "boardData");

        // Holds the board id, empty until it is known
        this.boardIdState = FlowUtils.mutableStateOf(null);

        // The view state starts with both flags false, loading starts true, and no error is held.
        this.mutableState = FlowUtils.mutableStateOf(new ViewState(false, false));
        this.loadingState = FlowUtils.mutableStateOf(true);
        this.errorState = FlowUtils.mutableStateOf(null);

        // Until the loading chain emits, the value is Resource(true, null, null), whose null data
        // makes getBoardData throw; the flow is shared in this view model's scope with
        // SharingPolicies.DEFAULT.
        this.boardStateFlow = FlowUtils.stateIn(
                FlowUtils.flatMapLatest(
                    new TransformFlow(boardIdState, 1), new LoadScreenAction(8, null, this)),
                this,
                SharingPolicies.DEFAULT,
                new Resource(true, null, null));

        this.pendingLoad = LoadType.IDLE;

        // Three independent event channels are built with identical arguments, and each is exposed
        // as a flow for the screen to collect.
        this.firstEventChannel = Helpers.createChannel(-2, 6, null);
        this.firstEventFlow = FlowUtils.receiveAsFlow(this.firstEventChannel);

        this.secondEventChannel = Helpers.createChannel(-2, 6, null);
        this.secondEventFlow = FlowUtils.receiveAsFlow(this.secondEventChannel);

        this.thirdEventChannel = Helpers.createChannel(-2, 6, null);
        this.thirdEventFlow = FlowUtils.receiveAsFlow(this.thirdEventChannel);

        tabMode = TabMode.HOT;
        this.sessionJob = new Pair(tabMode, null);

        // An id of zero or below leaves boardIdState null, so nothing is published to the load
        // chain.
        if (boardId > 0L) {

            final MutableStateFlow boardIdState = this.boardIdState;
            boardIdState.setValue(boardId);
        }

        // Initialisation is launched first, then the analytics event is tracked, then board
        // observation starts.
        Coroutines.launch(this, null, null, new InitBoardAction(this, null), 3);
        analyticsService.tracker.track("tag");

        Coroutines.launch(this, null, null, new ObserveBoardAction(this, null), 3);
    }

    @Override
    public final void handleError(Throwable throwable) {
        // The checks run in this order, so a throwable that matches several types takes the first
        // branch it matches.
        boolean isBoardError = throwable instanceof BoardException;
        BoardDetails boardDetails = null;
        if (isBoardError) {
            // Board failures reach errorState only when c_2.w returns true for the current board
            // details, which are null while no board state has loaded.
            final MutableStateFlow value = this.boardStateFlow.flow;

            final Resource resource = (Resource) value.getValue();
            final BoardState boardState = (BoardState) resource.data;

            if (boardState != null) {
                boardDetails = boardState.board;
            }

            if (com.bumptech.glide.c_2.w(boardDetails)) {
                this.errorState.setValue(throwable);
            }
        } else if (throwable instanceof BoardActivityException) {
            // Activity errors are ignored
        } else if (throwable instanceof BoardSubscribeException) {
            // Each failure of these kinds launches its matching action again as a new job.
            Coroutines.launch(this, null, null, new SubscribeBoardAction(this, null), 3);
        } else if (throwable instanceof BoardUnsubscribeException) {
            Coroutines.launch(this, null, null, new UnsubscribeBoardAction(this, null), 3);
        } else if (throwable instanceof BoardSubscribePostsException) {
            Coroutines.launch(this, null, null, new SubscribePostsAction(this, null), 3);
        } else if (throwable instanceof BoardUnsubscribePostsException) {
            Coroutines.launch(this, null, null, new UnsubscribePostsAction(this, null), 3);
        } else if (throwable instanceof BoardMuteException) {
            Coroutines.launch(this, null, null, new MuteBoardAction(this, null), 3);
        } else {
            // Any other throwable falls back to the base view model's handling.
            super.handleError(throwable);
        }
    }

    /**
     * Returns the loaded board details; if there is no board state data yet, or it holds no board,
     * this throws IllegalArgumentException with the message "Required value was null."
     */
    public final BoardDetails getBoardData() {

        final MutableStateFlow value = this.boardStateFlow.flow;

        final Resource resource = (Resource) value.getValue();
        final BoardState boardState = (BoardState) resource.data;
        final BoardDetails board;

        if (boardState != null) {
            board = boardState.board;
        } else {
            board = null;
        }

        if (board != null) {
            return board;
        } else {
            String message;
            message = "Required value was null.".toString();
            throw new IllegalArgumentException(message);
        }
    }

    /* Logged-in users get a refresh; otherwise the current board state is sent as a navigation event */
    public final void refreshBoard() {

        // The logged-in check happens first, so only logged-out callers need loaded board state;
        // the refresh path returns before reading any of it.
        boolean loggedIn = this.sessionChangedInteractor.isLoggedIn();
        BoardInfo info = null;

        /* Check if the user is logged in */
        if (loggedIn) {
            Coroutines.launch(this, null, null, new RefreshBoardAction(this, null), 3);
            return;
        }

        // Each getBoardData call rereads the current state and throws if details are missing, so
        // the whole event path requires loaded board details.
        final BoardDetails boardForId = this.getBoardData();
        final BoardDetails boardForTitle = this.getBoardData();
        final BoardDetails boardForLock = this.getBoardData();

        final MutableStateFlow value = this.boardStateFlow.flow;

        final Resource resource = (Resource) value.getValue();
        final BoardState boardState = (BoardState) resource.data;

        if (boardState != null) {
            info = boardState.info;
        }

        // Layout info is required as well; without it the method stops with
        // IllegalArgumentException before any event is sent.
        if (info == null) {
            String message;
            message = "Required value was null.".toString();
            throw new IllegalArgumentException(message);
        }

        final double width = info.width;
        final double height = info.height;
        final double x = info.x;
        final double y = info.y;
        final float paddingX = info.paddingX;
        final float paddingY = info.paddingY;
        // The layout info is rebuilt as nested values: Bounds from position, size and padding, a
        // Viewport around those bounds, then Settings around the viewport with its origin and
        // mode.
        Bounds bounds = new Bounds(x, y, width, height, paddingX, paddingY);

        final float scale = info.scale;
        final double rotation = info.rotation;
        final float startX = info.startX;
        final float startY = info.startY;
        final boolean enabled = info.enabled;
        final int count = info.count;
        Viewport viewport = new Viewport(startX, startY, scale, rotation, enabled, count, bounds);
        final int mode = info.mode;
        final float originX = info.originX;
        final float originY = info.originY;
        Settings settings = new Settings(originX, originY, viewport, mode);

        // The event also carries whether a load is pending, a flag from c_2.s, the negation of
        // c_2.t on the board details, and the board's scroll offsets.
        final boolean pending = LoadUtils.isPending(this.pendingLoad);
        final boolean boardCheck = com.bumptech.glide.c_2.s(this.getBoardData());
        final boolean negatedBoardCheck = !com.bumptech.glide.c_2.t(this.getBoardData());
        final BoardDetails scrollXSource = this.getBoardData();
        final BoardDetails scrollYSource = this.getBoardData();
        final float scrollX = scrollXSource.scrollX;
        final float scrollY = scrollYSource.scrollY;

        // The title and lock flag here come from the loaded board details, not from the navigation
        // arguments stored in the fields.
        final BoardEvent boardEvent =
                this.featureNavigator.createBoardEvent(
                    boardForId.boardId,
                    boardForTitle.title,
                    boardForLock.locked,
                    settings, pending,
                    boardCheck, negatedBoardCheck,
                    scrollX,
                    scrollY
                );

        /* Sending the event to the router */
        this.eventChannel.send(boardEvent);
    }

    public final void handleUrl(final String string) {

        // The parser yields a pair of link type and link string; the switch uses the enum ordinal,
        // so reordering the UrlType constants changes which route each link takes.
        final Pair parsed = UrlParser.parse(string);
        final UrlType urlType = (UrlType) parsed.first;
        final String linkUrl = (String) parsed.second;
        final int ordinal = urlType.ordinal();

        final FeatureNavigator featureNavigator = this.featureNavigator;
        final AppConfig appConfig = this.eventChannel;

        switch (ordinal) {
            // The first three ordinals build, in turn, a post route, a board route tagged with
            // SourceType.BOARD, or a factory route from the link string, and send the result
            // through the AppConfig.
            case 0:
                final PostRoute postRoute = new PostRoute(0, linkUrl, null, 5);
                appConfig.send(featureNavigator.navigate(postRoute));
                break;

            case 1:

                final SourceType sourceType = SourceType.BOARD;
                final BoardRoute boardRoute = new BoardRoute(0, linkUrl, false, sourceType, null, 21);
                appConfig.send(
                        featureNavigator.navigate(boardRoute));
                break;

            case 2:
                appConfig.send(RouteFactory.createRoute(featureNavigator, linkUrl, null, 0L, null, false, 0L, null, 190));
                break;

            default:
                // Remaining types are opened in a coroutine: LINK through OpenLinkAction, every
                // other type through OpenUrlAction.
                UrlType linkType = UrlType.LINK;
                if (urlType == linkType) {
                    Coroutines.launch(this, null, null, new OpenLinkAction(this, linkUrl, null), 3);
                } else {
                    Coroutines.launch(this, null, null, new OpenUrlAction(this, linkUrl, null), 3);
                    return;
                }
        }
    }
}
