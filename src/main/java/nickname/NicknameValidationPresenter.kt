/*
 * Drives the nickname registration screen. Two debounced text streams write the typed nickname and
 * invite code into a NicknameFormState, run local checks, and start a server check only when those
 * pass; each result is stored in the state and rendered. Each async job has its own disposable,
 * which is disposed before a new job starts, so an older response cannot overwrite a newer one.
 * register sends the built request and then fetches user properties. Only after both succeed does
 * it record analytics, clear saved progress and navigate onward; any failure shows a message and
 * clears the stored promo code.
 */
package nickname

import analytics2.AnalyticsTracker
import analyticsevents.InputErrorEvent
import analyticsevents.NicknameScreenEvent
import analyticsevents.PromoCodeEvent
import analyticsevents.RegistrationFinishEvent
import analyticsevents.SignUpEvent
import android.content.res.Resources
import android.view.View
import androidx.core.os.ConfigurationCompat
import app.auth2.AuthInteractor
import app.country.Language
import app.location.LocationActivityState
import app.media.ConnectivityChecker
import app.nav.FlagActivityRoute
import app.nav.PlainActivityRoute
import app.post3.PostFeedPresenter
import app.profile.UserProfileViewModel
import app.tokens.LoadStates
import code.CodeStatus
import code.PromoCode
import com.jakewharton.rxbinding2.InitialValueObservable
import friends.FriendsViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposables
import io.reactivex.exceptions.CompositeException
import io.reactivex.observers.DisposableCompletableObserver
import io.reactivex.schedulers.Schedulers
import `is`.mdk.app.base.app.error.NicknameInvalidException
import `is`.mdk.app.base.app.error.NicknameOccupiedException
import `is`.mdk.app.base.app.error.OtherHttpException
import `is`.mdk.app.domain.user.SocialNetwork
import `is`.mdk.app.domain.user.User
import `is`.mdk.app.domain.user.UserProperties
import `is`.mdk.app.f_auth.nickname.NicknameValidationActivityView
import app.keyboard.KeyboardHelper
import res.MessageKey
import navigation.ActivityNavigator
import progress.InitialProgressInteractor
import progress.ProgressKey
import ru.surfstudio.android.core.mvp.presenter.BasePresenter
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency
import app.events3.RxBus
import java.util.concurrent.TimeUnit

class NicknameValidationPresenter(
    basePresenterDependency: BasePresenterDependency,
    private val route: FlagActivityRoute,
    private val activityNavigator: ActivityNavigator,
    private val userProfileInteractor: UserProfileViewModel,
    private val locationInteractor: LocationActivityState,
    private val friendsInteractor: FriendsViewModel,
    private val initialProgressInteractor: InitialProgressInteractor,
    private val authInteractor: AuthInteractor,
    private val postInteractor: PostFeedPresenter,
    private val analyticsService: AnalyticsTracker,
    private val notificationPermissionChecker: ConnectivityChecker,
    private val rxBus: RxBus,
) : BasePresenter<NicknameValidationActivityView>(basePresenterDependency) {

    /**
     * Built once from the social type and token in the progress interactor; both are vals, so
     * every request built later carries the same pair.
     */
    private val state =
        NicknameFormState(initialProgressInteractor.socialType(), initialProgressInteractor.socialToken())
    private var emptyDisposable = Disposables.empty()
    /**
     * Starting each holder as already disposed makes the first dispose() call on it do nothing.
     */
    private var registerDisposable = Disposables.disposed()
    private var nicknameDisposable = Disposables.disposed()
    private var validateDisposable = Disposables.disposed()
    private var inviteDisposable = Disposables.disposed()
    private var inviteCodeDisposable = Disposables.disposed()
    private var signInDisposable = Disposables.disposed()

    fun observeNicknameText(textChangesObservable: InitialValueObservable<CharSequence>) {
        if (isDisposableActive(nicknameDisposable)) {
            nicknameDisposable.dispose()
        }
        // doOnNext runs before debounce, so state.nickname follows every keystroke while the
        // checks wait for 500 ms of quiet. distinctUntilChanged then drops a settled value equal
        // to the previous one, e.g. typing 'abcdef', pausing, then deleting the 'f' and pausing
        // again.
        nicknameDisposable = subscribe(
            textChangesObservable
                .skipInitialValue()
                .map { it.toString() }
                .doOnNext { state.nickname = it }
                .debounce(500L, TimeUnit.MILLISECONDS)
                .distinctUntilChanged()
        ) { text ->
            if (checkNicknameCharacters() && checkNicknameLength(text)) {
                // The && short-circuits, so a name with a disallowed character keeps NON_LATIN and
                // is never length-checked. The server is asked only for allowed names of five or
                // more characters.
                validateNickname()
            }
        }
    }

    /**
     * Sets NON_LATIN for any disallowed character and clears to EMPTY otherwise; both paths go
     * through setNicknameError, which cancels a pending availability check.
     */
    private fun checkNicknameCharacters(): Boolean {
        return state.isNicknameCharsAllowed()
            .also { isAllowed ->
                setNicknameError(if (isAllowed) NicknameError.EMPTY else NicknameError.NON_LATIN)
            }
    }

    /**
     * A wrong length sets INVALID; a complete code leaves the status untouched here.
     */
    private fun validateInviteCode(): Boolean {
        return state.isInviteCodeComplete().also {
            if (!it) {
                setInviteStatus(CodeStatus.INVALID)
            }
        }
    }

    /**
     * An empty field resets the status to EMPTY, which isInviteStatusOk accepts, and stops the
     * chain before the length check.
     */
    private fun checkInviteNotEmpty(): Boolean {
        return state.hasInviteCode().also { isNotEmpty ->
            if (!isNotEmpty) {
                setInviteStatus(CodeStatus.EMPTY)
            }
        }
    }

    /**
     * Whether it passes depends on state.nickname; the passed text only chooses the message.
     * Example: 'abc' gives SHORT, 'abcde' passes with EMPTY, and an empty field gives EMPTY, so a
     * cleared field shows no error.
     */
    private fun checkNicknameLength(nickname: String): Boolean {
        return state.isNicknameLongEnough()
            .also { isEnough ->
                val error = if (isEnough) {
                    NicknameError.EMPTY
                } else if (nickname.length in 1..4) {
                    NicknameError.SHORT
                } else {
                    NicknameError.EMPTY
                }
                setNicknameError(error)
            }
    }

    /**
     * Copies a promo code saved in the progress interactor into the form before the first render.
     * The locale is detected only after that render, so it shows from the next render or request.
     */
    override fun onFirstLoad() {
        super.onFirstLoad()
        state.inviteCode = initialProgressInteractor.promoCode
        state.setToken(LoadStates.none())
        initialProgressInteractor.markProgress(ProgressKey.NICKNAME)

        view.setNavigationIconActive(route.flag)
        view.render(state)

        detectLocale()
    }

    /**
     * On a normal load, a nickname already in the form is checked again with the server; when
     * reloading, or with no nickname, the screen only renders.
     */
    override fun onLoad(reloading: Boolean) {
        if (state.hasNickname() && !reloading) {
            validateNickname()
        } else {
            view.render(state)
        }
    }

    override fun onResume() {
        super.onResume()
        analyticsService.trackScreen("nickname")
        analyticsService.track(NicknameScreenEvent(if (route.flag) "feed" else "start"))
    }

    fun goBack() {
        activityNavigator.finish()
    }

    /**
     * Focus is routed by the View tag; any other tag changes nothing but still triggers a render.
     */
    fun onFocusChanged(editText: View, focused: Boolean) {
        when (editText.tag) {
            "nickname" -> state.nicknameFocused = focused
            "invite" -> state.inviteFocused = focused
        }
        view.render(state)
    }

    private fun detectLocale() {
        val locales = ConfigurationCompat.getLocales(Resources.getSystem().configuration)
        // Only the first language tag decides: 'ru-RU,en-US' gives RU, while 'en-US,ru-RU' gives
        // EN.
        state.locale = if (locales.toLanguageTags().startsWith("ru", ignoreCase = true)) {
            Language.RU
        } else {
            Language.EN
        }
    }

    fun register() {
        // The loading token is set before the request starts, and a running request is disposed,
        // so only the latest attempt reports back.
        state.setToken(LoadStates.loading())
        if (isDisposableActive(registerDisposable)) {
            registerDisposable.dispose()
        }
        registerDisposable = subscribeIoHandleError(
            authInteractor.register(state.buildAuthRequest()),
            { onUserRegistered(it) },
            {
                handleRegisterFailure(it)
            }
        )
    }

    /**
     * A 502 maps to SERVER_UNAVAILABLE and any other failure to REGISTRATION_FAILED. Both paths
     * hide the keyboard, reset the token and clear the stored promo code.
     */
    private fun handleRegisterFailure(error: Throwable) {
        KeyboardHelper.hideKeyboard(view)
        state.setToken(LoadStates.none())
        val res = if (error is OtherHttpException && error.statusCode == 502) {
            MessageKey.SERVER_UNAVAILABLE
        } else {
            MessageKey.REGISTRATION_FAILED
        }
        view.showMessage(res)
        initialProgressInteractor.promoCode = ""
    }

    /**
     * Runs once the auth call returns a user. A failed follow-up properties fetch is handled
     * exactly like a failed registration.
     */
    private fun onUserRegistered(user: User) {
        performRegistration(user) {
            if (it != null) {
                handleRegisterFailure(it)
            } else {
                KeyboardHelper.hideKeyboard(view)
                state.setToken(LoadStates.none())
                // Uses the fetched properties when present, or else a minimal set holding only the
                // user id. It then records whether an invite code was typed and which locale was
                // sent.
                analyticsService.setUserProperties(
                    (state.user ?: UserProperties(id = user.id)).copy(
                        usePromo = state.inviteCode.isNotEmpty(),
                        countryCode = state.locale
                    )
                )
                analyticsService.track(SignUpEvent(SocialNetwork.fromId(state.socialType).string, if (route.flag) "feed" else "start"))
                analyticsService.track(RegistrationFinishEvent())
                // Progress, social data and saved state are cleared only on full success, before
                // navigating; a failure leaves them in place apart from the promo code.
                initialProgressInteractor.resetProgress()
                initialProgressInteractor.resetSocialData()
                initialProgressInteractor.resetSavedState()
                navigateAfterRegister()
            }
        }
    }

    /**
     * Stores the fetched properties in state.user, or null on error, and then calls action with
     * null or the error, so the caller branches on a single argument.
     */
    private fun performRegistration(user: User, action: (Throwable?) -> Unit) {
        signInDisposable.dispose()
        signInDisposable = subscribeIoHandleError(
            userProfileInteractor
                .fetchUserProperties(user, notificationPermissionChecker.isConnected(), postInteractor.isSmallPreviewsSet()),
            {
                state.user = it
                action(null)
            },
            {
                state.user = null
                action(it)
            }
        )
    }

    /**
     * Follows the same pattern as the nickname stream: state.inviteCode tracks each keystroke,
     * while the checks run on the value that settles after 500 ms.
     */
    fun observeInviteText(textChangesObservable: InitialValueObservable<CharSequence>) {
        if (isDisposableActive(inviteDisposable)) {
            inviteDisposable.dispose()
        }
        inviteDisposable = subscribe(
            textChangesObservable
                .skipInitialValue()
                .map { it.toString() }
                .doOnNext { state.inviteCode = it }
                .debounce(500L, TimeUnit.MILLISECONDS)
                .distinctUntilChanged()
        ) {
            // Only a non-empty six-character code reaches the server: 'AB12' is marked INVALID
            // locally, while 'AB12CD' is sent for checking.
            if (checkInviteNotEmpty() && validateInviteCode()) {
                requestInviteCodeValidation()
            }
        }
    }

    private fun requestInviteCodeValidation() {
        inviteCodeDisposable.dispose()
        // The check runs on the io scheduler and its result is observed on the main thread, where
        // both handlers render the view.
        inviteCodeDisposable = friendsInteractor
            .validatePromoCode(state.inviteCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(
                object : DisposableCompletableObserver() {
                    override fun onComplete() {
                        handleInviteCodeSuccess()
                    }

                    override fun onError(e: Throwable) {
                        handleInviteCodeError(e)
                    }
                }
            )
    }

    /**
     * Every error marks the code INVALID, but only a CompositeException also clears the saved
     * promo code.
     */
    private fun handleInviteCodeError(error: Throwable) {
        state.inviteStatus = CodeStatus.INVALID
        view.render(state)
        if (error is CompositeException) {
            if (initialProgressInteractor.promoCode.isNotEmpty()) {
                initialProgressInteractor.promoCode = ""
            }
        }
    }

    private fun handleInviteCodeSuccess() {
        analyticsService.track(PromoCodeEvent(true))
        state.inviteStatus = CodeStatus.VALID
        view.render(state)
        // A valid code is also posted on the RxBus as a PromoCode.
        rxBus.post(PromoCode(state.inviteCode))
    }

    private fun setInviteStatus(status: CodeStatus) {
        // Cancelling an in-flight server check first keeps its late result from replacing the
        // status set here.
        inviteCodeDisposable.dispose()
        state.inviteStatus = status
        view.render(state)
    }

    private fun validateNickname() {
        validateDisposable.dispose()
        validateDisposable = subscribeIoHandleError(
            userProfileInteractor.checkNicknameAvailable(state.nickname),
            {
                handleNicknameValid()
            },
            {
                handleNicknameError(it)
            }
        )
    }

    /**
     * Only the two nickname exceptions count as rejections; any other error sets VALID.
     */
    private fun handleNicknameError(error: Throwable) {
        if (error is NicknameOccupiedException) {
            state.nicknameError = NicknameError.OCCUPIED
        } else if (error is NicknameInvalidException) {
            state.nicknameError = NicknameError.INVALID
            analyticsService.track(InputErrorEvent("start_screen", "nickname_nv"))
        } else {
            state.nicknameError = NicknameError.VALID
        }
        view.render(state)
    }

    private fun handleNicknameValid() {
        state.nicknameError = NicknameError.VALID
        view.render(state)
    }

    private fun navigateAfterRegister() {
        activityNavigator.navigate(PlainActivityRoute())
        // The next route is opened first, and this screen is finished afterwards.
        activityNavigator.finish()
    }

    private fun setNicknameError(error: NicknameError) {
        // Disposing first stops a pending availability result from overwriting this locally chosen
        // error.
        validateDisposable.dispose()
        state.nicknameError = error
        view.render(state)
    }
}
