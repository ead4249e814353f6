/*
 * Runs the sign-in flow behind the auth dialog: loginWithSocial or onAppleCallback gets a social
 * type and token, authenticate checks them through AuthInteractor, and handleSocialAuth saves them
 * for sign-up or signs in with socialLogin. Outcomes update the shared AuthScreenModel, which is
 * rendered to the view, before navigation closes the dialog or opens another activity. Each
 * subscription field holds at most one request, as a new one disposes the last.
 */
package app.auth

import android.content.Intent
import analytics2.AnalyticsTracker
import analyticsevents.SignUpIconEvent
import app.auth.web.AppleIdResult
import app.auth2.AuthInteractor
import dialognavigation.DialogNavigator
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import `is`.mdk.app.base.app.error.AccountNotFoundException
import `is`.mdk.app.base.app.error.BadSocialTokenException
import `is`.mdk.app.base.app.error.SocialNetworkUsedException
import `is`.mdk.app.base.app.error.UserActionBlockedException
import `is`.mdk.app.base.app.error.UserBlockedException
import `is`.mdk.app.domain.user.SocialNetwork
import `is`.mdk.app.domain.user.User
import `is`.mdk.app.i_social.social.oauth.OAuthCancelException
import `is`.mdk.app.i_social.social.oauth.OAuthErrorException
import app.links.LinkType
import app.tokens.LoadStates
import navigation.ActivityNavigator
import oauth.OAuthManager
import oauth.OAuthResponse
import progress.InitialProgressInteractor
import progress.ProgressKey
import app.nav.FlagActivityRoute
import app.nav.FragmentRoute
import app.nav.NavigationEvent
import ru.surfstudio.android.core.mvp.presenter.BasePresenter
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency

class AuthPresenter(
    basePresenterDependency: BasePresenterDependency,
    private val activityNavigator: ActivityNavigator,
    private val dialogNavigator: DialogNavigator,
    private val analyticsService: AnalyticsTracker,
    private val socialNetworksNavigator: OAuthManager,
    private val initialProgressInteractor: InitialProgressInteractor,
    private val authInteractor: AuthInteractor
) : BasePresenter<AuthDialogView>(basePresenterDependency) {

    /**
     * Outlives view recreation, so onLoad can redraw it.
     */
    private val screenModel: AuthScreenModel = AuthScreenModel()
    /**
     * All three start disposed, so the first dispose or activity check does nothing.
     */
    private var socialSubscription: Disposable = Disposables.disposed()
    private var authSubscription: Disposable = Disposables.disposed()
    private var pendingSubscription: Disposable = Disposables.disposed()

    /**
     * A recreated view gets the stored model; a first load renders nothing here.
     */
    override fun onLoad(viewRecreated: Boolean) {
        if (viewRecreated) {
            view?.render(screenModel)
        }
    }

    private fun sendLoginAnalytics(socialNetwork: SocialNetwork) {
        analyticsService.track(
            SignUpIconEvent(
                socialNetwork.string,
                "feed"
            )
        )
    }

    /**
     * Cancels an earlier check still running, so only the latest result reaches onComplete.
     */
    private fun authenticate(result: OAuthResponse?, onComplete: (needsRegistration: Boolean) -> Unit) {
        if (isDisposableActive(authSubscription)) {
            authSubscription.dispose()
        }

        // A passing check (the account exists) marks loading false and reports false, so the
        // account signs in; a failed one keeps loading and reports true, so sign-up starts.
        authSubscription = subscribeIoHandleError(
            authInteractor.login(result?.socialType, result?.socialToken),
            {
                screenModel.loading = false
                onComplete.invoke(false)
            },
            {
                screenModel.loading = true
                onComplete.invoke(true)
            }
        )
    }

    private fun handleSocialAuth(result: OAuthResponse, needsRegistration: Boolean) {
        // An account still to be registered stores the social type and token for the sign-up
        // steps and leaves the auth flow.
        if (needsRegistration) {
            initialProgressInteractor.saveSocialType(result.socialType.id)
            initialProgressInteractor.saveSocialToken(result.socialToken)
            activityNavigator.navigate(FlagActivityRoute(true))
            dialogNavigator.close(FragmentRoute())
        } else {
            // needsRegistration is always false here; any earlier socialLogin is disposed first.
            pendingSubscription.dispose()
            pendingSubscription = subscribeIoHandleError(
                authInteractor.socialLogin(result.socialType, result.socialToken, needsRegistration),
                { handleAuthSuccess(it) }, { handleAuthError(it) }
            )
        }
    }

    /**
     * Clears the load state first, so only unrecognised errors end in the error placeholder;
     * cancelled or failed OAuth and UserActionBlockedException just clear loading, and
     * AccountNotFoundException only sets a flag. The model is rendered in every case.
     */
    private fun handleAuthError(throwable: Throwable) {
        screenModel.loadState = LoadStates.none()
        when (throwable) {
            is UserBlockedException -> view.showUserBlocked()
            is AccountNotFoundException -> screenModel.accountNotFound = true
            is BadSocialTokenException -> view.showBadSocialToken()
            is SocialNetworkUsedException -> view.showSocialNetworkUsed()
            is OAuthCancelException, is OAuthErrorException, is UserActionBlockedException -> Unit
            else -> screenModel.loadState = LoadStates.error()
        }
        view.render(screenModel)
    }

    /**
     * Resets the not-found flag, stores the network for retryLastLogin, shows loading, then
     * replaces any running OAuth request. Each emission is destructured into a result and a
     * throwable: with no throwable it tracks analytics (UNKNOWN if the result has no type) and
     * authenticates; otherwise it goes to handleAuthError.
     */
    fun loginWithSocial(socialNetwork: SocialNetwork) {
        screenModel.accountNotFound = false
        screenModel.userType = socialNetwork
        screenModel.loadState = LoadStates.loading()
        view?.render(screenModel)
        if (isDisposableActive(socialSubscription)) {
            socialSubscription.dispose()
        }
        socialSubscription = subscribeIoHandleError(
            socialNetworksNavigator.login(socialNetwork)
        ) { (result, throwable) ->
            screenModel.socialResult = result
            when {
                throwable == null -> {
                    sendLoginAnalytics(result?.socialType ?: SocialNetwork.UNKNOWN)
                    // The callback's flag decides between saving the token for sign-up and signing
                    // in.
                    authenticate(result) {
                        handleSocialAuth(result as OAuthResponse, it)
                    }
                }
                else -> handleAuthError(throwable)
            }
        }
    }

    /**
     * Known users mark MAIN progress and just close the dialog; new users open the flag activity
     * and finish the current one. The model is rendered before either navigation.
     */
    private fun handleAuthSuccess(user: User) {
        if (!user.isNewUser) {
            initialProgressInteractor.markProgress(ProgressKey.MAIN)
        }

        screenModel.accountNotFound = false
        screenModel.loadState = LoadStates.none()
        view.render(screenModel)

        if (!user.isNewUser) {
            dialogNavigator.close(FragmentRoute())
        } else {
            activityNavigator.navigate(FlagActivityRoute(true))
            activityNavigator.finish()
        }
    }

    fun openTermsOfUse() {
        activityNavigator.navigate(NavigationEvent(LinkType.TERMS_OF_USE))
    }

    fun openPolicy() {
        activityNavigator.navigate(NavigationEvent(LinkType.POLICY))
    }

    /**
     * Repeats the network of the last loginWithSocial call; while userType is still UNKNOWN, as
     * before any card tap, it does nothing. onAppleCallback does not set userType.
     */
    fun retryLastLogin() {
        if (screenModel.hasUserType) {
            loginWithSocial(screenModel.userType)
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        socialNetworksNavigator.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Flips termsExpanded and passes the new value on; starting from false, the first tap shows
     * card4 and rotates the avatar.
     */
    fun toggleTermsExpanded() {
        screenModel.termsExpanded = !screenModel.termsExpanded
        view.updateTwitterVisibility(screenModel.termsExpanded)
    }

    /**
     * Success wraps the token as an APPLE OAuthResponse and goes through the same authenticate
     * path as other networks, with analytics tracked after the check starts; Failure goes to
     * handleAuthError, and any other result is ignored.
     */
    fun onAppleCallback(result: AppleIdResult) {
        if (result is AppleIdResult.Success) {
            val socialNetwork = SocialNetwork.APPLE
            val socialResult = OAuthResponse(socialNetwork, result.token)
            authenticate(socialResult) {
                handleSocialAuth(socialResult, it)
            }
            sendLoginAnalytics(socialNetwork)
        } else if (result is AppleIdResult.Failure) {
            handleAuthError(result.error)
        }
    }
}
