/*
 * Backs the profile editing screen by exposing the current user as state, a one-shot event stream
 * for the screen, and a handler that routes failures to dedicated error tasks. Events go into
 * eventChannel and are read through eventFlow, which is built from that same channel. handleError
 * overrides the base handler: it matches the failure type and launches a task that receives this
 * view model, and a failure with no match falls back to the base class. Construction also records
 * a screen view under the edit_profile name.
 */
package main.community.app.user.edit;

import analytics.AnalyticsService;

import appconfig.ConfigInteractor;

import base.BaseViewModel;

import channelfactory.ChannelFactory;

import channels.EventChannel;

import checks.ArgChecks;

import com.google.android.gms.common.api.ApiException;

import config.AppConfig;

import editerrors.AddSocialErrorTask;
import editerrors.AddSocialUsedErrorTask;
import editerrors.ApiErrorTask;
import editerrors.AppleLoginErrorTask;
import editerrors.AvatarErrorTask;
import editerrors.DeleteProfileErrorTask;
import editerrors.DescriptionErrorTask;
import editerrors.RemoveSocialEmptyErrorTask;
import editerrors.RemoveSocialErrorTask;

import flows.EventStream;
import flows.FlowOps;
import flows.StartPolicies;
import flows.StateView;

import interactors.UsersInteractor;

import launching.CoroutineLauncher;

import main.community.app.network.auth.exception.AuthAddSocialException;
import main.community.app.network.auth.exception.AuthAddSocialUsedException;
import main.community.app.network.auth.exception.AuthAppleLoginException;
import main.community.app.network.auth.exception.AuthRemoveSocialEmptyException;
import main.community.app.network.auth.exception.AuthRemoveSocialException;
import main.community.app.network.users.exception.UserAvatarException;
import main.community.app.network.users.exception.UserDeleteProfileException;
import main.community.app.network.users.exception.UserDescriptionException;

import navigation.FeatureNavigator;

import session.MainInteractor;
import session.SessionChangedInteractor;

public final class EditProfileViewModel extends BaseViewModel {
	public final AnalyticsService analyticsService;
	public final ConfigInteractor configInteractor;
	public final FeatureNavigator featureNavigator;
	public final MainInteractor mainInteractor;
	public final SessionChangedInteractor sessionChangedInteractor;
	public final AppConfig navigationChannel;
	public final EventChannel eventChannel;
	public final EventStream eventFlow;
	public final StateView userState;
	public final UsersInteractor usersInteractor;

	public EditProfileViewModel(
		UsersInteractor usersInteractor,
		ConfigInteractor configInteractor,
		SessionChangedInteractor sessionChangedInteractor,
		MainInteractor mainInteractor,
		AnalyticsService analyticsService,
		FeatureNavigator featureNavigator,
		AppConfig appConfig
	) {
		ArgChecks.checkParam("usersInteractor", usersInteractor);
		ArgChecks.checkParam("sessionChangedInteractor", sessionChangedInteractor);
		ArgChecks.checkParam("mainInteractor", mainInteractor);
		ArgChecks.checkParam("analyticsService", analyticsService);
		ArgChecks.checkParam("featureNavigator", featureNavigator);
		this.usersInteractor = usersInteractor;
		this.configInteractor = configInteractor;
		this.sessionChangedInteractor = sessionChangedInteractor;
		this.mainInteractor = mainInteractor;
		this.analyticsService = analyticsService;
		this.featureNavigator = featureNavigator;
		this.navigationChannel = appConfig;
		// The channel has to exist before the next line, because eventFlow is built from it.
		this.eventChannel = ChannelFactory.create(-2, 6, null);
		this.eventFlow = FlowOps.asEventFlow(this.eventChannel);
		// Null is the starting value until the DAO's current-user flow emits, so observers must
		// handle a null user.
		this.userState = FlowOps.toStateFlow(usersInteractor.usersRepository.userDao.observeCurrentUser(), this, StartPolicies.defaultPolicy, null);
		// Tracked in the constructor, so it fires once per view model instance.
		analyticsService.screenTracker.track("edit_profile");
	}

	/**
	 * Branches are tested top to bottom and the first matching type wins, so if one of these
	 * exception types extends another, a subtype placed below its parent would never be reached. A
	 * match only launches its task and does nothing else in this method.
	 */
	@Override
	public final void handleError(Throwable throwable) {
		ArgChecks.checkParam("throwable", throwable);
		if (throwable instanceof UserAvatarException) {
			CoroutineLauncher.launch(this, null, null, new AvatarErrorTask(this, null), 3);
		} else if (throwable instanceof UserDescriptionException) {
			CoroutineLauncher.launch(this, null, null, new DescriptionErrorTask(this, null), 3);
		} else if (throwable instanceof UserDeleteProfileException) {
			CoroutineLauncher.launch(this, null, null, new DeleteProfileErrorTask(this, null), 3);
		} else if (throwable instanceof AuthAppleLoginException) {
			CoroutineLauncher.launch(this, null, null, new AppleLoginErrorTask(this, null), 3);
		} else if (throwable instanceof AuthAddSocialException) {
			CoroutineLauncher.launch(this, null, null, new AddSocialErrorTask(this, null), 3);
		} else if (throwable instanceof AuthRemoveSocialException) {
			CoroutineLauncher.launch(this, null, null, new RemoveSocialErrorTask(this, null), 3);
		} else if (throwable instanceof AuthRemoveSocialEmptyException) {
			CoroutineLauncher.launch(this, null, null, new RemoveSocialEmptyErrorTask(this, null), 3);
		} else if (throwable instanceof AuthAddSocialUsedException) {
			CoroutineLauncher.launch(this, null, null, new AddSocialUsedErrorTask(this, null), 3);
		} else if (throwable instanceof ApiException) {
			CoroutineLauncher.launch(this, null, null, new ApiErrorTask(this, null), 3);
		} else {
			super.handleError(throwable);
		}
	}
}
