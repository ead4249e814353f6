/*
 * Handles login and logout. Login registers the user with RemoteLogger, saves the token, caches
 * the profile, emits LOGGED_IN and then sends the push token. Logout flushes remote logs, wipes
 * user data from the storages and caches, and emits NOT_AUTHORIZED. isLoggedIn depends only on
 * whether the stored token is non-empty.
 */
package app.session

import app.cache.CacheClearer
import app.log.RemoteLogger
import app.post3.PostFeedPresenter
import app.prefs2.InitialProgressStorage
import app.profile.UserProfileViewModel
import token.TokenStorage
import `is`.mdk.app.domain.user.User
import com.jakewharton.rxrelay2.PublishRelay
import onboarding2.TutorialStorage
import app.push.FcmTokenStorage
import app.push.PushNotificationInteractor
import app.cache.SimpleCacheFactory
import strings.DefaultStrings

class SessionManager(
    private val tokenStorage: TokenStorage,
    private val tutorialStorage: TutorialStorage,
    private val initialProgressStorage: InitialProgressStorage,
    private val userProfileInteractor: UserProfileViewModel,
    private val postInteractor: PostFeedPresenter,
    private val pushNotificationInteractor: PushNotificationInteractor,
    private val simpleCacheFactory: SimpleCacheFactory,
    private val imageStorage: CacheClearer,
    private val fcmTokenStorage: FcmTokenStorage
) {
    /**
     * A publish relay gives each state only to current subscribers, with no replay; no method in
     * this class exposes it.
     */
    private val loginStateRelay: PublishRelay<LoginState> = PublishRelay.create()

    private fun clearSessionData() {
        initialProgressStorage.reset()
        tokenStorage.clear()
        tutorialStorage.resetTutorials()
        simpleCacheFactory.clear()
        imageStorage.clearCache()
        userProfileInteractor.clearSelfProfile()
        userProfileInteractor.clearNotificationTipState()
        postInteractor.clearAllCaches()
    }

    fun isLoggedIn(): Boolean = tokenStorage.getToken().isNotEmpty()

    fun logout() {
        RemoteLogger.flush()
        // Data is wiped before NOT_AUTHORIZED is emitted, so subscribers react after the clear.
        clearSessionData()
        loginStateRelay.accept(LoginState.NOT_AUTHORIZED)
    }

    fun login(user: User) {
        RemoteLogger.setUser(user.id.toString(), user.name, DefaultStrings.empty())
        // The token is saved before LOGGED_IN is emitted, so isLoggedIn is already true for
        // subscribers.
        tokenStorage.saveToken(user.token)
        userProfileInteractor.cacheSelfProfile(user)
        loginStateRelay.accept(LoginState.LOGGED_IN)
        // Push registration runs after the login state is emitted; its result and errors are
        // ignored here.
        pushNotificationInteractor.sendToken(fcmTokenStorage.getToken()).subscribe({}, {})
    }
}
