/*
 * Drives the sign-in screen: social or Apple login, the hand-off to registration, skipping, and
 * the legal links. A social tap asks OAuthManager for a token, then authInteractor.login checks
 * the account. Success means REGISTERED and leads to socialLogin and the next screen.
 * UserAccountBlockedException means BLOCKED. Any other failure means NOT_REGISTERED, which stores
 * the credentials and opens the flag screen. Apple results enter directly at the account check.
 * Each step updates the shared SignInState and re-renders it. authSubscription holds the OAuth or
 * socialLogin request, socialAuthSubscription holds the account check, and each is disposed before
 * it is replaced.
 */
package app.signin

import app.auth2.AuthInteractor
import progress.InitialProgressInteractor
import progress.ProgressKey
import app.links.LinkType
import app.nav.FlagActivityRoute
import app.nav.NavigationEvent
import app.nav.StartScreen
import navigation.ActivityNavigator
import app.navigation4.MainRoute
import ru.surfstudio.android.core.ui.event.base.ScreenEventDelegate
import ru.surfstudio.android.core.ui.event.ScreenEventDelegateManager
import app.session.SessionManager
import app.tokens.LoadStates
import analytics2.AnalyticsTracker
import analyticsevents.LoginEvent
import analyticsevents.SignUpIconEvent
import analyticsevents.SignUpScreenEvent
import analyticsevents.SkipRegistrationEvent
import app.auth.web.AppleIdResult
import io.reactivex.Observable
import io.reactivex.disposables.Disposables
import `is`.mdk.app.base.app.error.AccountNotFoundException
import `is`.mdk.app.base.app.error.BadSocialTokenException
import `is`.mdk.app.base.app.error.SocialNetworkUsedException
import `is`.mdk.app.base.app.error.UserAccountBlockedException
import `is`.mdk.app.base.app.error.UserActionBlockedException
import `is`.mdk.app.base.app.error.UserBlockedException
import `is`.mdk.app.domain.user.SocialNetwork
import `is`.mdk.app.domain.user.User
import `is`.mdk.app.f_auth.sign_in.SignInActivityView
import `is`.mdk.app.i_social.social.oauth.OAuthCancelException
import `is`.mdk.app.i_social.social.oauth.OAuthErrorException
import oauth.OAuthManager
import oauth.OAuthResponse
import ru.surfstudio.android.core.mvp.presenter.BasePresenter
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency

class SignInPresenter(
    basePresenterDependency: BasePresenterDependency,
    route: StartScreen,
    screenEventDelegateManager: ScreenEventDelegateManager,
    private val authInteractor: AuthInteractor,
    private val initialProgressInteractor: InitialProgressInteractor,
    private val sessionChangedInteractor: SessionManager,
    private val socialNetworksNavigator: OAuthManager,
    private val activityNavigator: ActivityNavigator,
    private val analyticsService: AnalyticsTracker,
) : BasePresenter<SignInActivityView>(basePresenterDependency), ScreenEventDelegate {

    /**
     * canRetry comes from the route's enabled flag; when true, onFirstLoad shows the blocked
     * message.
     */
    private val signInState = SignInState(canRetry = route.enabled)

    /**
     * Both subscriptions start disposed, so the first dispose calls do nothing.
     */
    private var authSubscription = Disposables.disposed()

    private var socialAuthSubscription = Disposables.disposed()

    init {
        screenEventDelegateManager.register(this)
    }

    /**
     * doOnNext reports the login before onUserAuthenticated runs; the trailing true is passed as
     * is to socialLogin.
     */
    private fun createAuthObservable(response: OAuthResponse?): Observable<User> {
        return authInteractor
            .socialLogin(response?.socialType, response?.socialToken, true)
            .doOnNext { user -> onAuthenticated(response, user) }
    }

    private fun onAuthenticated(response: OAuthResponse?, user: User) {
        reportLogin(response?.socialType, !user.isNewUser)
    }

    private fun handleAuthResult(response: OAuthResponse, authStatus: AuthStatus) {
        when (authStatus) {
            AuthStatus.REGISTERED -> {
                // Drops the finished OAuth subscription before reusing the field for socialLogin,
                // so the field holds one request at a time.
                authSubscription.dispose()
                authSubscription = subscribeIoHandleError(
                        createAuthObservable(response),
                        ::onUserAuthenticated,
                        ::handleAuthError
                    )
            }
            AuthStatus.NOT_REGISTERED -> {
                // Stores the social type id and token before navigating, so both are already saved
                // when the flag screen opens.
                initialProgressInteractor.saveSocialType(response.socialType.id)
                initialProgressInteractor.saveSocialToken(response.socialToken)
                activityNavigator.navigate(FlagActivityRoute())
            }
            // Clears loading, shows the blocked message and refreshes the view.
            AuthStatus.BLOCKED -> {
                signInState.setToken(LoadStates.none())
                view.showUserBlockedMessage()
                updateView()
            }
            else -> {}
        }
    }

    private fun onSocialAuthResult(result: Pair<OAuthResponse?, Throwable?>) {
        val (response, error) = result
        // When error is set, nothing is tracked or sent; otherwise the start event is tracked
        // before the account check begins.
        when {
            error != null -> handleAuthError(error)
            else -> {
                reportSocialStart(response?.socialType ?: SocialNetwork.UNKNOWN)
                subscribeSocialAuth(response) { handleAuthResult(response!!, it) }
            }
        }
    }

    private fun subscribeSocialAuth(
        credentials: OAuthResponse?,
        statusCallback: (AuthStatus) -> Unit,
    ) {
        // An earlier account check that is still running is cancelled, so only the latest result
        // reaches the callback.
        if (isDisposableActive(socialAuthSubscription)) socialAuthSubscription.dispose()
        socialAuthSubscription =
            subscribeIoHandleError(
                authInteractor.login(credentials?.socialType, credentials?.socialToken),
                    { statusCallback.notifyRegistered(it) },
                    { statusCallback.notifyAuthFailure(it) }
                )
    }

    /**
     * Any successful login emission counts as REGISTERED; the user value is not read.
     */
    private fun ((AuthStatus) -> Unit).notifyRegistered(user: User) {
        invoke(AuthStatus.REGISTERED)
    }

    /**
     * For example, UserAccountBlockedException gives BLOCKED, while a network error or any other
     * failure gives NOT_REGISTERED and starts registration.
     */
    private fun ((AuthStatus) -> Unit).notifyAuthFailure(error: Throwable) {
        invoke(
            if (error is UserAccountBlockedException) AuthStatus.BLOCKED
            else AuthStatus.NOT_REGISTERED
        )
    }

    /**
     * Loading is cleared first, and the first matching branch then picks the message. Cancelled or
     * failed OAuth and UserActionBlockedException leave the state at none with no message, while
     * unlisted errors set the error state. The view is re-rendered in every case.
     */
    private fun handleAuthError(error: Throwable) {
        signInState.setToken(LoadStates.none())
        when {
            error is UserBlockedException -> view.showUserBlockedMessage()
            // No message is shown here; only errorShown is raised for render to use.
            error is AccountNotFoundException -> signInState.errorShown = true
            error is BadSocialTokenException -> view.showBadSocialTokenMessage()
            error is SocialNetworkUsedException -> view.showSocialNetworkUsedMessage()
            error !is OAuthCancelException &&
                    error !is OAuthErrorException &&
                    error !is UserActionBlockedException -> {
                signInState.setToken(LoadStates.error())
            }
        }
        updateView()
    }

    private fun onUserAuthenticated(user: User) {
        // Only returning users mark the MAIN progress step. New users go to FlagActivityRoute
        // instead of MainRoute, and the sign-in activity is finished either way.
        if (!user.isNewUser) {
            initialProgressInteractor.markProgress(ProgressKey.MAIN)
        }
        activityNavigator.navigate(if (user.isNewUser) FlagActivityRoute() else MainRoute())
        activityNavigator.finish()
        // Resets error and loading before the final render, so the screen does not stay in a
        // loading state.
        with(signInState) {
            errorShown = false
            setToken(LoadStates.none())
            view.render(this)
        }
    }

    private fun updateView() {
        // Uses a safe call, so nothing is rendered when view is null.
        view?.render(signInState)
    }

    override fun handleError(error: Throwable) {
        // OAuthCancelException is dropped here, so a cancelled OAuth flow skips the base error
        // handling.
        if (error !is OAuthCancelException) super.handleError(error)
    }

    private fun reportLogin(socialType: SocialNetwork?, isOldUser: Boolean) {
        if (isOldUser) {
            // Only returning users are tracked, and a null socialType skips tracking through the
            // early return.
            analyticsService.track(LoginEvent(socialType?.string ?: return))
        }
    }

    private fun reportSocialStart(socialType: SocialNetwork) {
        analyticsService.track(SignUpIconEvent(socialType.string, "start"))
    }

    /**
     * The state is set to loading and rendered before the OAuth request starts, and errorShown is
     * cleared so an old error does not show during the new attempt.
     */
    fun signInWithSocial(type: SocialNetwork) {
        signInState.errorShown = false
        signInState.userType = type
        signInState.setToken(LoadStates.loading())
        updateView()
        authSubscription.dispose()
        authSubscription =
            subscribeIoHandleError(
                socialNetworksNavigator
                    .login(type), ::onSocialAuthResult, ::handleAuthError)
    }

    /**
     * Flips agreementAccepted and expands or collapses the view to match.
     */
    fun toggleAgreement() {
        signInState.agreementAccepted = !signInState.agreementAccepted
        view.setExpanded(signInState.agreementAccepted)
    }

    /**
     * A successful Apple result skips OAuthManager and goes straight to the account check; its
     * start event is tracked after subscribing.
     */
    fun onAppleResult(result: AppleIdResult) {
        when (result) {
            is AppleIdResult.Success -> {
                val response = OAuthResponse(SocialNetwork.APPLE, result.token)
                subscribeSocialAuth(response) { handleAuthResult(response, it) }
                reportSocialStart(SocialNetwork.APPLE)
            }
            is AppleIdResult.Failure -> handleAuthError(result.error)
        }
    }

    /**
     * Tracks the skip, opens MainRoute and finishes the activity; always returns true.
     */
    fun skipAuth(): Boolean {
        analyticsService.track(SkipRegistrationEvent())
        activityNavigator.navigate(MainRoute())
        activityNavigator.finish()
        return true
    }

    fun openPrivacyPolicy() {
        activityNavigator.navigate(NavigationEvent(LinkType.POLICY))
    }

    fun openTermsOfUse() {
        activityNavigator.navigate(NavigationEvent(LinkType.TERMS_OF_USE))
    }

    /**
     * Logs out any existing session when the screen first loads, after the optional blocked
     * message.
     */
    override fun onFirstLoad() {
        if (signInState.canRetry) view.showUserBlockedMessage()
        sessionChangedInteractor.logout()
    }

    override fun onLoad(isRefresh: Boolean) {
        view.render(signInState)
    }

    /**
     * Screen analytics fire on each resume only while no social network has been picked, because
     * signInWithSocial sets userType.
     */
    override fun onResume() {
        super.onResume()
        if (!signInState.isUserTypeKnown) {
            analyticsService.trackScreen("authorization")
            analyticsService.track(SignUpScreenEvent())
        }
    }

    val isRetained: Boolean
        get() = false
}
