/*
 * Serves the paged following list for the user whose id comes from saved state, built the same way
 * as the fans screen. A user-list source factory and a following remote mediator feed a paged
 * loader, and its flow is cached against this view model. Subscribe and unsubscribe failures
 * launch following-specific error tasks, other failures go to the base handler, and construction
 * records a screen view under the subs name.
 */
package main.community.app.user.following;

import analytics.AnalyticsService;

import androidx.lifecycle.SavedStateHandle;

import base.BaseViewModel;

import checks.ArgChecks;

import config.AppConfig;

import flows.SharedView;

import followingerrors.FollowingSubscribeErrorTask;
import followingerrors.FollowingUnsubscribeErrorTask;

import interactors.UserListSourceFactory;
import interactors.UsersInteractor;

import launching.CoroutineLauncher;

import main.community.app.network.users.exception.UserSubscribeException;
import main.community.app.network.users.exception.UserUnsubscribeException;

import mediators.FollowingRemoteMediator;

import navigation.FeatureNavigator;

import pagination.PagedLoader;
import pagination.PagingCache;
import pagination.PagingSettings;
import pagination.SourceFactoryWrapper;

import savedstate.SavedStateArgs;

import session.SessionChangedInteractor;

public final class UserFollowingViewModel extends BaseViewModel {
	public final FeatureNavigator featureNavigator;
	public final AppConfig navigationChannel;
	public final SharedView subscriptionsFlow;
	public final SessionChangedInteractor sessionChangedInteractor;
	public final UsersInteractor usersInteractor;
	public final int userId;

	public UserFollowingViewModel(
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
		// One id feeds both the source factory and the mediator, so the local and remote sides
		// page the same user.
		this.userId = SavedStateArgs.userId(savedStateHandle);
		// Differs from the fans pipeline in the factory's last argument (2 instead of 0) and in
		// the mediator type; paging settings are those of a fresh PagingSettings.
		this.subscriptionsFlow = PagingCache.cacheIn(new PagedLoader(
			new SourceFactoryWrapper(new UserListSourceFactory(usersInteractor, userId, 2), null),
			null,
			new PagingSettings(),
			new FollowingRemoteMediator(
				userId,
				usersInteractor.api,
				usersInteractor,
				usersInteractor.usersRepository,
				usersInteractor.database
			)
		).flow, this);

		// subs is the screen name analytics records for this list.
		analyticsService.screenTracker.track("subs");
	}

	/**
	 * The error tasks receive this view model; an exception that matches neither subscribe type
	 * falls through to BaseViewModel.handleError.
	 */
	@Override
	public final void handleError(Throwable throwable) {
		ArgChecks.checkParam("throwable", throwable);
		if (throwable instanceof UserSubscribeException) {
			CoroutineLauncher.launch(this, null, null, new FollowingSubscribeErrorTask(this, null), 3);
		} else if (throwable instanceof UserUnsubscribeException) {
			CoroutineLauncher.launch(this, null, null, new FollowingUnsubscribeErrorTask(this, null), 3);
		} else {
			super.handleError(throwable);
		}
	}
}
