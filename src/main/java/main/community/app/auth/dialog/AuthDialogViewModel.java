/*
 * Drives the social sign-in dialog. setAuthType marks the shared DialogState as loading and starts
 * sign-in through socialSignInHandler, and the outcome comes back through onSocialLoginResult or
 * onSocialLoginError. A result either has its social type and token written to the auth
 * preferences before navigation, or is handed to a coroutine action. Errors are matched by
 * exception type: some launch a dedicated coroutine action and the rest set the loading state. The
 * one uiState object is changed in place and passed to events each time it is published.
 */
package main.community.app.auth.dialog;

import loadstate.LoadingStates;

import authentication.AuthInteractor;

import analytics.AnalyticsService;

import checks.ArgChecks;

import coroutines.Coroutines;

import base.BaseViewModel;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.common.api.ApiException;

import streams.Stream;
import streams.Streams;

import navigation.AppConfig;

import main.community.app.auth.OAuthCancelException;
import main.community.app.auth.OAuthErrorException;
import main.community.app.base.error.AccountNotFoundException;
import main.community.app.base.error.BadSocialTokenException;
import main.community.app.base.error.SocialNetworkUsedException;
import main.community.app.base.error.UserActionBlockedException;
import main.community.app.base.error.UserBlockedException;
import main.community.app.network.auth.exception.AuthUserDeviceBannedException;

import authflow.ApiErrorAction;
import authflow.BadSocialTokenAction;
import authflow.DeviceBannedAction;
import authflow.DialogState;
import authflow.LoginBadSocialTokenAction;
import authflow.LoginSocialNetworkUsedAction;
import authflow.LoginUserBlockedAction;
import authflow.SocialAuthAction;
import authflow.SocialNetworkUsedAction;
import authflow.SocialTokenSavedAction;
import authflow.UserBlockedAction;

import channels.Channels;

import eventchannel.EventChannel;

import socialauth.SocialAuthResult;

import features.FeatureNavigator;

import social.SocialSignInHandler;

import progress.InitialProgressInteractor;

import storage.PreferenceWriter;

import authmodel.AuthType;

public final class AuthDialogViewModel extends BaseViewModel {
    public final SocialSignInHandler socialSignInHandler;
    public final AnalyticsService analyticsService;
    public final InitialProgressInteractor initialProgressInteractor;
    public final AuthInteractor authInteractor;
    public final AppConfig navigationHandler;
    public final FeatureNavigator featureNavigator;
    public final MutableLiveData<Boolean> loading;
    /**
     * Holds the same instance as loading, so both names reach one LiveData that starts at false.
     */
    public final MutableLiveData<Boolean> loadingState;
    public final MutableLiveData<DialogState> events;
    /**
     * Holds the same instance as events, so a value passed to events is seen through either name.
     */
    public final MutableLiveData<DialogState> eventsState;
    /**
     * Built from eventChannel through Streams.receiveAsStream, so it carries what is sent into
     * that channel.
     */
    public final Stream eventFlow;
    public final EventChannel eventChannel;
    /**
     * Only instance of the dialog state in this class; every method changes its fields in place
     * rather than replacing it.
     */
    public final DialogState uiState;


    public AuthDialogViewModel(
            SocialSignInHandler socialSignInHandler,
            AnalyticsService analyticsService,
            InitialProgressInteractor initialProgressInteractor,
            AuthInteractor authInteractor,
            AppConfig navigationHandler,
            FeatureNavigator featureNavigator
    ) {
        super();
        // Only these four arguments are checked; socialSignInHandler and navigationHandler are
        // stored as given.
        ArgChecks.checkNotNull("analyticsService", analyticsService);
        ArgChecks.checkNotNull("initialProgressInteractor", initialProgressInteractor);
        ArgChecks.checkNotNull("authInteractor", authInteractor);
        ArgChecks.checkNotNull("featureNavigator", featureNavigator);
        this.socialSignInHandler = socialSignInHandler;
        this.analyticsService = analyticsService;
        this.initialProgressInteractor = initialProgressInteractor;
        this.authInteractor = authInteractor;
        this.navigationHandler = navigationHandler;
        this.featureNavigator = featureNavigator;
        this.loading = new MutableLiveData<>(false);
        this.loadingState = loading;
        this.events = new MutableLiveData<>();
        this.eventsState = events;
        this.eventChannel = Channels.create(-2, 6, null);
        this.eventFlow = Streams.receiveAsStream(eventChannel);
        // Starts as UNKNOWN and IDLE until setAuthType sets a real type and LOADING.
        this.uiState = new DialogState();
        this.uiState.authType = AuthType.UNKNOWN;
        this.uiState.loadingState = LoadingStates.IDLE;
    }

    @Override
    public final void handleError(Throwable throwable) {
        // The state is reset to IDLE and passed to events before any type check, so every error
        // first clears the loading state. The checks then run in order, and the first match ends
        // the method.
        ArgChecks.checkNotNull("throwable", throwable);
        uiState.loadingState = LoadingStates.IDLE;
        events.k(uiState);
        if (throwable instanceof AuthUserDeviceBannedException) {
            Coroutines.launch(this, null, null, new DeviceBannedAction(this, null), 3);
            return;
        }
        if (throwable instanceof UserBlockedException) {
            Coroutines.launch(this, null, null, new UserBlockedAction(this, null), 3);
            return;
        }
        // No action is launched for a missing account; only the IDLE reset above applies.
        if (throwable instanceof AccountNotFoundException) {
            return;
        }
        if (throwable instanceof BadSocialTokenException) {
            Coroutines.launch(this, null, null, new BadSocialTokenAction(this, null), 3);
            return;
        }
        if (throwable instanceof SocialNetworkUsedException) {
            Coroutines.launch(this, null, null, new SocialNetworkUsedAction(this, null), 3);
            return;
        }
        if (throwable instanceof ApiException) {
            Coroutines.launch(this, null, null, new ApiErrorAction(this, null), 3);
            return;
        }
        // OAuth cancel, OAuth error and UserActionBlockedException all end at IDLE without calling
        // the base handler or passing the state to events again.
        if (throwable instanceof OAuthCancelException) {
            uiState.loadingState = LoadingStates.IDLE;
        } else if (throwable instanceof OAuthErrorException) {
            uiState.loadingState = LoadingStates.IDLE;
        } else if (!(throwable instanceof UserActionBlockedException)) {
            // Any other type goes to the base handler and is then published as ERROR, so this is
            // the only branch that can leave the dialog in ERROR.
            super.handleError(throwable);
            uiState.loadingState = LoadingStates.ERROR;
            events.k(uiState);
        } else {
            uiState.loadingState = LoadingStates.IDLE;
        }
    }


    public final void setAuthType(AuthType authType) {
        // A null type is rejected before anything changes. LOADING is published before signIn
        // runs, so the dialog already shows loading when the handler starts.
        ArgChecks.checkNotNull("type", authType);
        uiState.authType = authType;
        uiState.loadingState = LoadingStates.LOADING;
        events.k(uiState);
        socialSignInHandler.signIn(authType);

    }

    /**
     * With saveCredentials true, the social type id is stored under "social type" and the token
     * under "social token", the auth feature is opened with destination(true), and then
     * SocialTokenSavedAction is launched. A null token fails the check after the type id is
     * already written.
     */
    public final void onSocialLoginResult(SocialAuthResult result, boolean saveCredentials) {
        if (saveCredentials) {
            int id = result.socialType.getId();
            PreferenceWriter.putInt(initialProgressInteractor.authPreferences.preferences, "social type", id);
            String token = result.token;
            ArgChecks.checkNotNull("value", token);
            PreferenceWriter.putString(initialProgressInteractor.authPreferences.preferences, "social token", token);
            navigationHandler.navigateTo(featureNavigator.authFeature.destination(true));
            Coroutines.launch(this, null, null, new SocialTokenSavedAction(this, null), 3);
        } else {
            // Without saving, the whole result goes to SocialAuthAction, and nothing is written to
            // preferences.
            Coroutines.launch(this, null, null, new SocialAuthAction(this, result, null), 3);
        }
    }

    public final void onSocialLoginError(Throwable throwable) {
        // Follows the same pattern as handleError, with three differences. There are no
        // device-banned or ApiException branches, the blocked, bad-token and network-used cases
        // launch the Login variants of their actions, and the base handler is never called.
        uiState.loadingState = LoadingStates.IDLE;
        events.k(uiState);
        if (throwable instanceof UserBlockedException) {
            Coroutines.launch(this, null, null, new LoginUserBlockedAction(this, null), 3);
        } else if (!(throwable instanceof AccountNotFoundException)) {
            if (throwable instanceof BadSocialTokenException) {
                Coroutines.launch(this, null, null, new LoginBadSocialTokenAction(this, null), 3);
            } else if (throwable instanceof SocialNetworkUsedException) {
                Coroutines.launch(this, null, null, new LoginSocialNetworkUsedAction(this, null), 3);
            } else {
                if (throwable instanceof OAuthCancelException) {
                    // Returns early; the OAuth error and blocked-action branches below also end at
                    // IDLE without calling events again.
                    uiState.loadingState = LoadingStates.IDLE;
                    return;
                }
                if (throwable instanceof OAuthErrorException) {
                    uiState.loadingState = LoadingStates.IDLE;
                } else if (!(throwable instanceof UserActionBlockedException)) {
                    // Unmatched errors are published as ERROR but are not passed on to the base
                    // handler.
                    uiState.loadingState = LoadingStates.ERROR;
                    events.k(uiState);
                } else {
                    uiState.loadingState = LoadingStates.IDLE;
                }
            }
        }
    }
}
