/*
 * Exposes two streams for the user whose id is read from saved state: a paged comment list and a
 * boolean state derived from the current-user flow. The paged list pairs a source factory over
 * local comment data with a remote mediator that gets the api, repository and database from the
 * comment interactor. The resulting flow is cached against this view model, so its collectors
 * share one paging pipeline.
 */
package main.community.app.user.comments;

import androidx.lifecycle.SavedStateHandle;

import base.BaseViewModel;

import checks.ArgChecks;

import commentsources.CommentsSourceFactory;

import config.AppConfig;

import flows.FlowOps;
import flows.SharedView;
import flows.StartPolicies;
import flows.StateView;

import interactors.CommentInteractor;
import interactors.UsersInteractor;

import mediators.CommentsRemoteMediator;

import navigation.FeatureNavigator;

import pagination.PagedLoader;
import pagination.PagingCache;
import pagination.PagingSettings;
import pagination.SourceFactoryWrapper;

import repositories.SameUserFlow;

import savedstate.SavedStateArgs;

public final class UserCommentsViewModel extends BaseViewModel {
	public final FeatureNavigator featureNavigator;
	public final AppConfig navigationChannel;
	public final SharedView commentsFlow;
	public final StateView userState;

	public UserCommentsViewModel(
		SavedStateHandle savedStateHandle,
		CommentInteractor commentInteractor,
		UsersInteractor usersInteractor,
		AppConfig appConfig,
		FeatureNavigator featureNavigator
	) {
		ArgChecks.checkParam("savedStateHandle", savedStateHandle);
		ArgChecks.checkParam("commentInteractor", commentInteractor);
		ArgChecks.checkParam("usersInteractor", usersInteractor);
		ArgChecks.checkParam("featureNavigator", featureNavigator);
		this.featureNavigator = featureNavigator;
		this.navigationChannel = appConfig;
		// The same id drives both the user-state flow and the comments pipeline below, so both
		// always describe one user.
		int userId = SavedStateArgs.userId(savedStateHandle);
		// Holds false until the combined current-user flow first emits.
		this.userState = FlowOps.toStateFlow(
			new SameUserFlow(usersInteractor.usersRepository.userDao.observeCurrentUser(), userId, 0),
			this,
			StartPolicies.defaultPolicy,
			Boolean.FALSE
		);

		// Paging settings come from a fresh PagingSettings with no arguments.
		this.commentsFlow = PagingCache.cacheIn(new PagedLoader(
			new SourceFactoryWrapper(new CommentsSourceFactory(userId, 3, commentInteractor), null),
			null,
			new PagingSettings(),
			new CommentsRemoteMediator(
				userId,
				commentInteractor.api,
				commentInteractor,
				commentInteractor.commentsRepository,
				commentInteractor.database
			)
		).flow, this);
	}
}
