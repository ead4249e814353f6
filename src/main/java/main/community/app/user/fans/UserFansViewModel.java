/*
 * Serves a paged user list for the user whose id comes from saved state. A paged loader joins a
 * user-list source factory with a fans remote mediator that gets the api, repository and database
 * from the users interactor. The resulting flow is cached against this view model. Subscribe and
 * unsubscribe failures are routed to their own error tasks, any other failure goes to the base
 * handler, and construction records the fans screen view.
 */
package main.community.app.user.fans;

import analytics.AnalyticsService;

import androidx.lifecycle.SavedStateHandle;

import base.BaseViewModel;

import checks.ArgChecks;

import config.AppConfig;

import fanserrors.FansSubscribeErrorTask;
import fanserrors.FansUnsubscribeErrorTask;

import flows.SharedView;

import interactors.UserListSourceFactory;
import interactors.UsersInteractor;

import launching.CoroutineLauncher;

import main.community.app.network.users.exception.UserSubscribeException;
import main.community.app.network.users.exception.UserUnsubscribeException;

import mediators.FansRemoteMediator;

import navigation.FeatureNavigator;

import pagination.PagedLoader;
import pagination.PagingCache;
import pagination.PagingSettings;
import pagination.SourceFactoryWrapper;

import savedstate.SavedStateArgs;

import session.SessionChangedInteractor;

public final class UserFansViewModel extends BaseViewModel {
	public final AppConfig navigationChannel;
	public final FeatureNavigator featureNavigator;
	public final SharedView fansFlow;
	public final SessionChangedInteractor sessionChangedInteractor;
	public final UsersInteractor usersInteractor;
	public final int userId;

	public UserFansViewModel(
		SavedStateHandle savedStateHandle,
		UsersInteractor usersInteractor,
		AppConfig appConfig,
		FeatureNavigator featureNavigator,
		AnalyticsService analyticsService,
		SessionChangedInteractor sessionChangedInteractor
	) {
		ArgChecks.checkParam("savedStateHandle", savedStateHandle);
		ArgChecks.checkParam("usersInteractor", usersInteractor);
		ArgChecks.checkParam("featureNavigator", featureNavigator);
		ArgChecks.checkParam("analyticsService", analyticsService);
		ArgChecks.checkParam("sessionChangedInteractor", sessionChangedInteractor);
		this.usersInteractor = usersInteractor;
		this.navigationChannel = appConfig;
		this.featureNavigator = featureNavigator;
		this.sessionChangedInteractor = sessionChangedInteractor;
		// Read once and shared by the source factory and the mediator, so the local and remote
		// sides page the same user.
		this.userId = SavedStateArgs.userId(savedStateHandle);
		// The following screen uses the same factory with a last argument of 2 instead of 0 and a
		// different mediator; paging settings are those of a fresh PagingSettings.
		this.fansFlow = PagingCache.cacheIn(new PagedLoader(
			new SourceFactoryWrapper(new UserListSourceFactory(usersInteractor, userId, 0), null),
			null,
			new PagingSettings(),
			new FansRemoteMediator(
				userId,
				usersInteractor.api,
				usersInteractor,
				usersInteractor.usersRepository,
				usersInteractor.database
			)
		).flow, this);

		// Recorded once per instance, after the paged flow has been set up.
		analyticsService.screenTracker.track("fans");
	}

	/**
	 * Subscribe is tested before unsubscribe; if either type extended the other, the first listed
	 * would catch both. Each matched task receives this view model.
	 */
	@Override
	public final void handleError(Throwable throwable) {
		ArgChecks.checkParam("throwable", throwable);
		if (throwable instanceof UserSubscribeException) {
			CoroutineLauncher.launch(this, null, null, new FansSubscribeErrorTask(this, null), 3);
		} else if (throwable instanceof UserUnsubscribeException) {
			CoroutineLauncher.launch(this, null, null, new FansUnsubscribeErrorTask(this, null), 3);
		} else {
			super.handleError(throwable);
		}
	}
}
