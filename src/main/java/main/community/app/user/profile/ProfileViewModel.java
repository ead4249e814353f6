/*
 * Drives a user profile screen for the user described by the userData argument in saved state.
 * Construction sets up one-shot event channels, each exposed as an event flow, plus mutable state
 * holders seeded with empty defaults and wrapped in views. It also builds database-backed state
 * flows for the user row, the activity table and a count of boosts. It then records a
 * profile-opened event and launches initial-load, refresh and update-observing tasks that receive
 * this view model. handleError resets banner or coinbox state, ignores several failure types and
 * launches tasks for others, while handleUrl parses a link and either dispatches a navigation
 * target or launches a link task.
 */
package main.community.app.user.profile;

import analytics.AnalyticsService;

import analyticsevents.AnalyticsEvent;
import analyticsevents.AnalyticsInteractor;

import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import appconfig.ConfigInteractor;

import auth.AuthInteractor;

import base.BaseViewModel;

import channelfactory.ChannelFactory;

import channels.EventChannel;

import checks.ArgChecks;

import collections.EmptyItems;

import config.AppConfig;

import content.ContentSource;

import dao.ActivityDao;
import dao.BoostDao;
import dao.BoostQueryCallable;
import dao.UserDao;
import dao.UserQueryCallable;

import datastate.DataState;
import datastate.DataStates;

import flows.EventStream;
import flows.FlowOps;
import flows.SharedHolder;
import flows.SharedView;
import flows.StartPolicies;
import flows.StartPolicy;
import flows.StateHolder;
import flows.StateView;

import follow.FollowInfo;

import interactors.PostsInteractor;
import interactors.ReferralInteractor;
import interactors.UsersInteractor;

import java.util.TreeMap;

import launching.CoroutineLauncher;

import main.community.app.network.auth.exception.AuthLogoutException;
import main.community.app.network.referral.exception.ReferralException;
import main.community.app.network.users.exception.ProfileBannerException;
import main.community.app.network.users.exception.UserActivityException;
import main.community.app.network.users.exception.UserBanException;
import main.community.app.network.users.exception.UserCoinboxException;
import main.community.app.network.users.exception.UserException;
import main.community.app.network.users.exception.UserUnbanException;
import main.community.app.network.users.exception.UserUnmuteException;

import navargs.FeedTargetArgs;
import navargs.TargetArgs;
import navargs.UserDataArgs;

import navhelpers.NavigationTargets;

import navigation.FeatureNavigator;

import netutil.Connectivity;
import netutil.UrlType;
import netutil.UrlTypeParser;

import pairs.ValuePair;

import profilemodels.BannerInfo;
import profilemodels.CoinboxInfo;

import profiletasks.InitialLoadTask;
import profiletasks.LogoutErrorTask;
import profiletasks.ObserveUpdatesTask;
import profiletasks.OpenLinkTask;
import profiletasks.RefreshProfileTask;
import profiletasks.ResolveUrlTask;
import profiletasks.UserErrorTask;

import querycallables.ActivityQueryCallable;

import queryflows.QueryFlows;

import remoteconfig.RemoteConfigInteractor;

import repositories.UsersRepository;

import resultchecks.ResultChecks;

import savedstate.SavedStateArgs;

import session.MainInteractor;
import session.SessionChangedInteractor;

import settings.SettingsInteractor;

import sql.PooledQuery;
import sql.SqlDatabase;

import sqlpool.QueryPool;

import streams.DataFlow;

public final class ProfileViewModel extends BaseViewModel {
	public final AuthInteractor authInteractor;
	public final FeatureNavigator featureNavigator;
	public final SessionChangedInteractor sessionChangedInteractor;
	public final AnalyticsInteractor analyticsInteractor;
	public final AnalyticsService analyticsService;
	public final AppConfig navigationChannel;
	public final ConfigInteractor configInteractor;
	public final RemoteConfigInteractor remoteConfigInteractor;
	public final SettingsInteractor settingsInteractor;
	public final MainInteractor mainInteractor;
	public final PostsInteractor postsInteractor;
	public final UsersInteractor usersInteractor;
	public final ReferralInteractor referralInteractor;
	public boolean isLoading;
	public final StateHolder bannerState;
	public final StateView bannerUiState;
	public final EventChannel boostsChannel;
	public final EventStream boostsFlow;
	public final StateHolder coinboxState;
	public final StateView coinboxUiState;
	public final EventChannel coinboxChannel;
	public final EventStream coinboxFlow;
	public final EventChannel activityChannel;
	public final EventStream activityFlow;
	public final StateView activityState;
	public final StateView boostsCountState;
	/**
	 * Writes go to this holder, while the screen observes refreshUiState, which wraps it.
	 */
	public final SharedHolder refreshState;
	public final SharedView refreshUiState;
	public final StateView userProfileUiState;
	public final StateHolder userProfileState;
	/**
	 * Both fields refer to one MutableLiveData object, so a value set through either one is seen
	 * through the other.
	 */
	public final MutableLiveData isRefreshingLive;
	public final MutableLiveData isRefreshing;
	public final EventChannel bannerChannel;
	public final EventStream bannerFlow;
	public final EventChannel referralChannel;
	public final EventStream referralFlow;
	public final StateView userState;
	public final StateHolder followState;
	public final StateView followUiState;
	public final EventChannel blockChannel;
	public final EventStream blockFlow;
	/**
	 * Values above zero select the id query in the constructor; otherwise the name or the current
	 * user is used.
	 */
	public final long userId;
	public final String userName;
	/**
	 * Seeded from the userData argument but not final, unlike userId and userName.
	 */
	public boolean isPrivate;
	public final Connectivity connectivity;
	public final SharedPreferences preferences;
	public int currentPage;

	public ProfileViewModel(
		SavedStateHandle savedStateHandle,
		SharedPreferences preferences,
		AuthInteractor authInteractor,
		FeatureNavigator featureNavigator,
		SessionChangedInteractor sessionChangedInteractor,
		AnalyticsInteractor analyticsInteractor,
		ConfigInteractor configInteractor,
		UsersInteractor usersInteractor,
		ReferralInteractor referralInteractor,
		RemoteConfigInteractor remoteConfigInteractor,
		PostsInteractor postsInteractor,
		MainInteractor mainInteractor,
		AnalyticsService analyticsService,
		SettingsInteractor settingsInteractor,
		AppConfig appConfig,
		Connectivity connectivity
	) {
		ArgChecks.checkParam("savedStateHandle", savedStateHandle);
		ArgChecks.checkParam("preferences", preferences);
		ArgChecks.checkParam("authInteractor", authInteractor);
		ArgChecks.checkParam("featureNavigator", featureNavigator);
		ArgChecks.checkParam("sessionChangedInteractor", sessionChangedInteractor);
		ArgChecks.checkParam("analyticsInteractor", analyticsInteractor);
		ArgChecks.checkParam("usersInteractor", usersInteractor);
		ArgChecks.checkParam("referralInteractor", referralInteractor);
		ArgChecks.checkParam("remoteConfigInteractor", remoteConfigInteractor);
		ArgChecks.checkParam("postsInteractor", postsInteractor);
		ArgChecks.checkParam("mainInteractor", mainInteractor);
		ArgChecks.checkParam("analyticsService", analyticsService);
		ArgChecks.checkParam("connectivity", connectivity);
		this.preferences = preferences;
		this.authInteractor = authInteractor;
		this.featureNavigator = featureNavigator;
		this.sessionChangedInteractor = sessionChangedInteractor;
		this.analyticsInteractor = analyticsInteractor;
		this.configInteractor = configInteractor;
		this.usersInteractor = usersInteractor;
		this.referralInteractor = referralInteractor;
		this.remoteConfigInteractor = remoteConfigInteractor;
		this.postsInteractor = postsInteractor;
		this.mainInteractor = mainInteractor;
		this.analyticsService = analyticsService;
		this.settingsInteractor = settingsInteractor;
		this.navigationChannel = appConfig;
		this.connectivity = connectivity;
		// The argument is fetched three times, once per field, and cast to UserDataArgs each time,
		// so the stored object must be of that type or construction fails with ClassCastException.
		this.userId = ((UserDataArgs) SavedStateArgs.require(savedStateHandle, "userData")).id;
		this.userName = ((UserDataArgs) SavedStateArgs.require(savedStateHandle, "userData")).name;
		this.isPrivate = ((UserDataArgs) SavedStateArgs.require(savedStateHandle, "userData")).isPrivate;
		// Each channel is created just before its event flow because the flow is built from it.
		this.activityChannel = ChannelFactory.create(-2, 6, null);
		this.activityFlow = FlowOps.asEventFlow(this.activityChannel);
		this.boostsChannel = ChannelFactory.create(-2, 6, null);
		this.boostsFlow = FlowOps.asEventFlow(this.boostsChannel);
		this.coinboxChannel = ChannelFactory.create(-2, 6, null);
		this.coinboxFlow = FlowOps.asEventFlow(this.coinboxChannel);
		this.bannerChannel = ChannelFactory.create(-2, 6, null);
		this.bannerFlow = FlowOps.asEventFlow(this.bannerChannel);
		this.referralChannel = ChannelFactory.create(-2, 6, null);
		this.referralFlow = FlowOps.asEventFlow(this.referralChannel);
		// The banner and coinbox defaults here match the values handleError writes back on a
		// banner or coinbox failure, so a failure returns that state to where it started.
		this.bannerState = FlowOps.mutableState(new BannerInfo(false, 0, 0.0F, "", "", "", EmptyItems.instance, ""));
		this.bannerUiState = new StateView(this.bannerState);
		this.followState = FlowOps.mutableState(new FollowInfo("", false));
		this.followUiState = new StateView(this.followState);
		this.coinboxState = FlowOps.mutableState(new CoinboxInfo(0, 0, false, false, false, 0, ""));
		this.coinboxUiState = new StateView(this.coinboxState);
		this.refreshState = FlowOps.mutableShared(0, 0, null, 7);
		this.refreshUiState = new SharedView(this.refreshState);
		// Starts false and is shared with isRefreshingLive.
		this.isRefreshing = new MutableLiveData(Boolean.FALSE);
		this.isRefreshingLive = this.isRefreshing;
		this.blockChannel = ChannelFactory.create(-2, 6, null);
		this.blockFlow = FlowOps.asEventFlow(this.blockChannel);
		// Starts false and is exposed read-only through userProfileUiState.
		this.userProfileState = FlowOps.mutableState(Boolean.FALSE);
		this.userProfileUiState = new StateView(this.userProfileState);

		// Look the user up by id, else by name, else fall back to the current user
		long userIdValue = this.userId;
		// The name must be non-null, because its length is read when the id is not positive.
		ArgChecks.checkParam("name", this.userName);
		UsersRepository usersRepository = usersInteractor.usersRepository;
		// The sign of the id picks the query. With id 42 the id query runs even if a name is set;
		// with id 0 or below and name "x" the name query runs; with id 0 and an empty name the
		// current user's flow is used.
		int comparison = Long.compare(userIdValue, 0L);
		UserDao userDao = usersRepository.userDao;
		DataFlow userFlow;
		if (comparison > 0) {
			// Reads the shared query pool before acquiring a query
			TreeMap queryPool = PooledQuery.pool;
			// The count passed with each query equals its number of ? placeholders: two here, and
			// none for the activity and boosts queries.
			PooledQuery query = QueryPool.acquire(2, "SELECT * FROM users WHERE userId = ? AND feed = ?");
			query.bindLong(1, userIdValue);
			// In both the id query and the name query, only rows whose feed column is the empty
			// string match.
			query.bindString(2, "");
			String[] tables = {"users"};
			// The callable's last argument is 0 here and 1 for the name query; otherwise the two
			// lookups are built the same way.
			UserQueryCallable callable = new UserQueryCallable(userDao, query, 0);
			userFlow = QueryFlows.create(userDao.database, tables, callable);
		} else if (this.userName.length() > 0) {
			TreeMap queryPool = PooledQuery.pool;
			PooledQuery query = QueryPool.acquire(2, "SELECT * FROM users WHERE name = ? AND feed = ?");
			query.bindString(1, this.userName);
			query.bindString(2, "");
			String[] tables = {"users"};
			UserQueryCallable callable = new UserQueryCallable(userDao, query, 1);
			userFlow = QueryFlows.create(userDao.database, tables, callable);
		} else {
			// No query is built in this case; the DAO's own current-user flow is used as it is.
			userFlow = userDao.observeCurrentUser();
		}
		// One start policy is shared by the user, activity and boost-count state flows.
		StartPolicy startPolicy = StartPolicies.defaultPolicy;
		// Null until the chosen flow emits; handleError reads this flow's current value to decide
		// whether a user failure should launch a task.
		this.userState = FlowOps.toStateFlow(userFlow, this, startPolicy, null);
		ActivityDao activityDao = usersRepository.activityDao;
		TreeMap queryPool = PooledQuery.pool;
		PooledQuery activityQuery = QueryPool.acquire(0, "SELECT * FROM activity");
		String[] activityTables = {"activity"};
		ActivityQueryCallable activityCallable = new ActivityQueryCallable(activityDao, 8, activityQuery);
		// Starts at DataStates.initial rather than null.
		this.activityState = FlowOps.toStateFlow(
			QueryFlows.create((SqlDatabase) activityDao.database, activityTables, activityCallable),
			this,
			startPolicy,
			DataStates.initial
		);
		BoostDao boostDao = usersRepository.boostDao;
		// Counts rows in boosts whose active column is 0; the state holds 0 until the query result
		// arrives.
		PooledQuery boostsQuery = QueryPool.acquire(0, "SELECT COUNT(*) FROM boosts WHERE active = 0");
		String[] boostTables = {"boosts"};
		BoostQueryCallable boostsCallable = new BoostQueryCallable(boostDao, boostsQuery, 0);
		this.boostsCountState = FlowOps.toStateFlow(
			QueryFlows.create((SqlDatabase) boostDao.database, boostTables, boostsCallable),
			this,
			startPolicy,
			0
		);
		// The event is tracked before any task starts.
		this.analyticsInteractor.track(AnalyticsEvent.PROFILE_OPENED);
		// Launching after every field is assigned means the tasks, which receive this view model,
		// find every final holder and flow already set. RefreshProfileTask is given false as its
		// flag.
		CoroutineLauncher.launch(this, null, null, new InitialLoadTask(this, null), 3);
		CoroutineLauncher.launch(this, null, null, new RefreshProfileTask(this, false, null), 3);
		CoroutineLauncher.launch(this, null, null, new ObserveUpdatesTask(this, null), 3);
	}

	/**
	 * Branches are checked in order, so a type that matches an earlier branch never reaches a
	 * later one, and only the final else defers to BaseViewModel.
	 */
	@Override
	public final void handleError(Throwable throwable) {
		ArgChecks.checkParam("throwable", throwable);
		// A user failure launches UserErrorTask only when the current user state counts as empty;
		// when user data is already present, the failure is dropped.
		if (throwable instanceof UserException) {
			if (ResultChecks.isEmpty((DataState) this.userState.source.getValue())) {
				CoroutineLauncher.launch(this, null, null, new UserErrorTask(this, null), 3);
			}
		} else if (throwable instanceof ProfileBannerException) {
			// Resets the banner to the same empty values the constructor sets.
			BannerInfo bannerInfo = new BannerInfo(false, 0, 0.0F, "", "", "", EmptyItems.instance, "");
			this.bannerState.set(bannerInfo);
		} else if (throwable instanceof UserCoinboxException) {
			// Same reset as the constructor's coinbox default.
			CoinboxInfo coinboxInfo = new CoinboxInfo(0, 0, false, false, false, 0, "");
			this.coinboxState.set(coinboxInfo);
		} else if (throwable instanceof UserActivityException) {
			// Ignore error
		} else if (throwable instanceof AuthLogoutException) {
			CoroutineLauncher.launch(this, null, null, new LogoutErrorTask(this, null), 3);
		} else if (throwable instanceof UserBanException) {
			// Ignore error
		} else if (throwable instanceof UserUnbanException) {
			// Ignore error
		} else if (throwable instanceof UserUnmuteException) {
			// Ignore error
		} else if (throwable instanceof ReferralException) {
			// Ignore error
		} else {
			super.handleError(throwable);
		}
	}

	/**
	 * Parses the url into a type and a target string and routes it. The first three UrlType
	 * constants dispatch navigation and return, LINK launches OpenLinkTask, and every other type
	 * launches ResolveUrlTask.
	 */
	public final void handleUrl(String url) {
		ArgChecks.checkParam("url", url);
		
		ValuePair output = UrlTypeParser.parse(url);
		UrlType type = (UrlType) output.first;
		String target = (String) output.second;
		
		// Routing uses ordinal positions, so reordering UrlType constants changes which target
		// each type produces. For example, a type at position 1 builds FeedTargetArgs with
		// ContentSource.FEED and the parsed target, dispatches it, and returns without launching a
		// task.
		switch (type.ordinal()) {
			case 0:
				this.navigationChannel.dispatch(this.featureNavigator.resolve(
					new TargetArgs(0, target, null, 5)
				));
				return;
			case 1:
				this.navigationChannel.dispatch(this.featureNavigator.resolve(
					new FeedTargetArgs(0, target, false, ContentSource.FEED, null, 21)
				));
				return;
			case 2:
				// NavigationTargets.build gets the navigator and target, with its other options
				// left null, zero or false.
				this.navigationChannel.dispatch(NavigationTargets.build(this.featureNavigator, target, null, 0L, null, false, 0L, null, 190));
				return;
		}
		
		// Reached only for types past the first three positions; LINK hands the target to
		// OpenLinkTask and any other type hands it to ResolveUrlTask.
		if (type == UrlType.LINK) {
			CoroutineLauncher.launch(this, null, null, new OpenLinkTask(this, target, null), 3);
		} else {
			CoroutineLauncher.launch(this, null, null, new ResolveUrlTask(this, target, null), 3);
		}
	}
}
