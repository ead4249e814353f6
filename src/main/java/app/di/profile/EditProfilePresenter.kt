/*
 * Drives the edit-profile screen: it holds an EditProfileState built from the route's user,
 * changes it in response to view calls and Rx results, and re-renders the view after each change.
 * Saving the description or pressing back finishes the screen with the state's current user as the
 * result. Social network toggles flip the flag at once, block further toggles through the state's
 * enabled flag, and roll the flag back if the request fails. A new avatar flows from an RxBus
 * image-source event through a permission check, the view's camera or gallery, onPhotoPicked, the
 * crop screen and an upload, and those events are only observed once onFirstLoad has subscribed to
 * them.
 */
package app.di.profile

import app.navresult.RouteResult
import analytics2.AnalyticsTracker
import analyticsevents.DeleteProfileEvent
import android.view.inputmethod.EditorInfo
import app.state.BooleanValue
import app.auth.nav.AuthExperimentHandler
import ru.surfstudio.android.core.ui.event.back.OnBackPressedDelegate as OnBackPressListener
import app.events3.RxBus
import permission.NoCameraPermissionDialogContainer
import app.camerastorage.CameraStorageChecker
import connection.ConnectionProvider
import app.crop.injection.ImageCropRoute
import profile.delete.DeleteProfileFragmentFactory
import dialognavigation.DialogNavigator
import app.experiment.ExperimentManager
import app.permission.NoGalleryPermissionDialogContainer
import app.imagesource.ImageSourceDialogFactory
import app.imagesource.ImageSourceHolder
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import `is`.mdk.app.base.app.error.BadSocialTokenException
import `is`.mdk.app.base.app.error.SocialNetworkEmptyException
import `is`.mdk.app.base.app.error.SocialNetworkUsedException
import `is`.mdk.app.domain.user.SocialNetwork
import `is`.mdk.app.domain.user.User
import `is`.mdk.app.f_profile.edit_profile.EditProfileActivityView
import `is`.mdk.app.i_social.social.oauth.OAuthCancelException
import `is`.mdk.app.i_social.social.oauth.OAuthErrorException
import com.jakewharton.rxbinding2.widget.TextViewEditorActionEvent as EditorActionEvent
import app.tokens.LoadStates
import navigation.ActivityNavigator
import oauth.OAuthManager
import oauth.OAuthResponse
import app.source.PickerSource
import app.profile.UserProfileViewModel as UserProfileInteractor
import ru.surfstudio.android.core.mvp.presenter.BasePresenter
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency
import ru.surfstudio.android.rx.extension.scheduler.SchedulersProvider
import ru.surfstudio.android.core.ui.event.ScreenEventDelegateManager
import java.util.HashMap

class EditProfilePresenter(
        basePresenterDependency: BasePresenterDependency,
        screenEventDelegateManager: ScreenEventDelegateManager,
        private val userProfileInteractor: UserProfileInteractor,
        private val socialNetworksNavigator: OAuthManager,
        private val pictureInfoProvider: CameraStorageChecker,
        private val schedulersProvider: SchedulersProvider,
        private val activityNavigator: ActivityNavigator,
        private val dialogNavigator: DialogNavigator,
        private val rxBus: RxBus,
        private val route: EditProfileRoute,
        private val analyticsService: AnalyticsTracker,
        private val connectionProvider: ConnectionProvider,
        private val experimentInteractor: ExperimentManager
) : BasePresenter<EditProfileActivityView>(basePresenterDependency),
    OnBackPressListener {

    private val photoRouter = AuthExperimentHandler(activityNavigator)
    private val viewModel = EditProfileState(route)
    /**
     * Every network starts with an already-disposed Disposable, so toggleSocialNetwork can dispose
     * the previous request for any network, even on its first toggle.
     */
    private val socialSubscriptions = HashMap<SocialNetwork, Disposable>().apply {
        put(SocialNetwork.FB, Disposables.disposed())
        put(SocialNetwork.VK, Disposables.disposed())
        put(SocialNetwork.TWT, Disposables.disposed())
        put(SocialNetwork.GOOGLE, Disposables.disposed())
    }

    /**
     * These start disposed so the first dispose call is harmless and isDisposableActive reports
     * nothing running.
     */
    private var keyEventSubscription: Disposable = Disposables.disposed()
    private var experimentSubscription: Disposable = Disposables.disposed()
    private var saveSubscription: Disposable = Disposables.disposed()

    init {
        // Registration with the delegate manager is what lets this presenter receive back presses
        // through onBackPressed.
        screenEventDelegateManager.register(this)
    }

    fun bindKeyEvents(keyEventObservable: Observable<EditorActionEvent>) {
        // Dropping the old subscription stops a rebound key stream from triggering saveDescription
        // twice per Done press.
        keyEventSubscription.dispose()
        keyEventSubscription = subscribe(keyEventObservable.filter(this::isDoneKey),
                { saveDescription() }
        )
    }

    fun toggleFacebook() = toggleSocialNetwork(SocialNetwork.FB, viewModel.facebookConnected)

    fun toggleGoogle() = toggleSocialNetwork(SocialNetwork.GOOGLE, viewModel.googleConnected)

    fun toggleTwitter() = toggleSocialNetwork(SocialNetwork.TWT, viewModel.twitterConnected)

    fun toggleVk() = toggleSocialNetwork(SocialNetwork.VK, viewModel.vkConnected)

    /**
     * Shows loading, sends the trimmed description, and on success stores the returned user and
     * finishes the screen with it; on failure only the loading state is cleared, so the user can
     * edit and retry.
     */
    fun saveDescription() {
        // A repeated save cancels the pending one, so only the latest request can finish the
        // screen.
        saveSubscription.dispose()
        viewModel.updateLoadState(LoadStates.loading())
        view.render(viewModel)
        saveSubscription = subscribeIoHandleError(
                userProfileInteractor.updateDescription(viewModel.description.trim()),
                {
                    viewModel.user = it
                    openProfileScreen()
                },
                {
                    viewModel.updateLoadState(LoadStates.normal())
                    view.render(viewModel)
                }
        )
    }

    fun showPhotoPicker() = dialogNavigator.show(ImageSourceDialogFactory())

    fun updateDescription(newDescription: String) {
        viewModel.description = newDescription
        view.render(viewModel)
    }

    fun observeExperiment() {
        // The guard keeps repeated calls from sending a second deleteAccount request while one is
        // still running.
        if (isDisposableActive(experimentSubscription)) {
            return
        }

        // On success the deletion is tracked, every social session is logged out, and the auth
        // screen is chosen by the experiment value loaded in onFirstLoad.
        experimentSubscription = subscribeIoHandleError(
                userProfileInteractor.deleteAccount(),
                {
                    analyticsService.track(DeleteProfileEvent())
                    socialNetworksNavigator.logoutAll()
                    showAuthScreenFromState(viewModel.authExperiment)
                }
        )
    }

    fun showConfirmDialog() = dialogNavigator.show(DeleteProfileFragmentFactory())

    fun openProfileScreen() {
        activityNavigator.finishWithResult(route, viewModel.user)
    }

    fun onPhotoPicked(data: String) {
        val cropRoute = ImageCropRoute(data)
        // The crop result is observed before the crop screen is launched, then only successful
        // results with non-null data lead to an upload.
        subscribeToPhotoResults(cropRoute)
        activityNavigator.navigateForResult(cropRoute)
    }

    private fun subscribeToPhotoResults(cropRoute: ImageCropRoute) {
        subscribe(activityNavigator.observeRoute(cropRoute).filter(this::isPhotoResultReady),
                {
                    if (it.data != null) {
                        uploadAvatar(it.data as String)
                    }
                }
        )
    }

    private fun isPhotoResultReady(photoResult: RouteResult<String>) = photoResult.isSuccess

    private fun uploadAvatar(avatar: String) {
        viewModel.updateLoadState(LoadStates.loading())
        view.render(viewModel)
        subscribeIoHandleError(
                userProfileInteractor.updateAvatar(avatar),
                {
                    viewModel.updateLoadState(LoadStates.normal())
                    // Only the two avatar URLs are copied into the existing user, and if the state
                    // has no user it stays null.
                    viewModel.user = viewModel.user?.copy(
                            avatarUrl = it.avatarUrl,
                            avatarPreviewUrl = it.avatarPreviewUrl
                    )
                    // The saved flag is set only after a successful avatar upload, not after a
                    // description save.
                    viewModel.saved = true
                    view.render(viewModel)
                },
                {
                    viewModel.updateLoadState(LoadStates.normal())
                    view.render(viewModel)
                }
        )
    }

    private fun isDoneKey(keyEvent: EditorActionEvent) = keyEvent.actionId() == EditorInfo.IME_ACTION_DONE

    private fun toggleSocialNetwork(
            socialNetwork: SocialNetwork,
            connected: Boolean
    ) {
        // While another toggle is in flight, enabled is false, so further taps just re-render the
        // current state and are ignored.
        if (!viewModel.enabled) {
            view.render(viewModel)
            return
        }
        socialSubscriptions[socialNetwork]?.dispose()
        // This flips the network's flag at once and disables all toggles; the request then asks
        // for the opposite of the flag value read before the tap.
        updateSocialToggle(socialNetwork, false)
        socialSubscriptions[socialNetwork] = subscribeSocialToggle(socialNetwork, !connected)
    }

    private fun subscribeSocialToggle(
            socialNetwork: SocialNetwork,
            setConnected: Boolean
    ) = subscribeIoHandleError(
            socialToggleRequest(socialNetwork, setConnected),
            {
                // On success the flag stays flipped and toggles are enabled again; on failure
                // updateSocialToggle(true) flips it back before the error is handled.
                viewModel.user = it
                viewModel.enabled = true
                view.render(viewModel)
            },
            {
                updateSocialToggle(socialNetwork, true)
                handleSocialError(it)
            }
    )

    private fun updateSocialToggle(
            socialNetwork: SocialNetwork,
            enabled: Boolean
    ) {
        viewModel.enabled = enabled
        when (socialNetwork) {
            // Each branch inverts the flag rather than setting it, so the same call is used both
            // for the change and for its rollback.
            SocialNetwork.FB -> viewModel.facebookConnected = !viewModel.facebookConnected
            SocialNetwork.VK -> viewModel.vkConnected = !viewModel.vkConnected
            SocialNetwork.TWT -> viewModel.twitterConnected = !viewModel.twitterConnected
            SocialNetwork.GOOGLE -> viewModel.googleConnected = !viewModel.googleConnected
            else -> {
            }
        }
        view.render(viewModel)
    }

    private fun socialToggleRequest(
            socialNetwork: SocialNetwork,
            setConnected: Boolean
    ): Single<User> = if (connectionProvider.isOffline()) {
        // Offline example: Facebook connected, user taps, flag shows disconnected, this error
        // arrives, the flag flips back to connected, and handleSocialError treats
        // OAuthErrorException as a silent case.
        Single.error(OAuthErrorException())
    } else {
        if (setConnected) {
            connectSocial(socialNetwork)
        } else {
            disconnectSocial(socialNetwork)
        }
    }

    /**
     * Takes the first login emission, turns an error in the pair into a stream error, and sends
     * the resulting social token to the profile update.
     */
    private fun connectSocial(socialNetwork: SocialNetwork) =
            socialNetworksNavigator.login(socialNetwork)
                    .subscribeOn(schedulersProvider.worker())
                    .flatMap(this::mapSocialTokenResult)
                    .firstOrError()
                    .flatMap { userProfileInteractor.updateSocialNetwork(true, socialNetwork, it.socialToken) }

    private fun disconnectSocial(socialNetwork: SocialNetwork) =
            userProfileInteractor.updateSocialNetwork(
                    false,
                    socialNetwork
            ).doOnSuccess { socialNetworksNavigator.logout(socialNetwork) }

    /**
     * A non-null Throwable in second wins; otherwise first is required to be non-null.
     */
    private fun mapSocialTokenResult(result: Pair<OAuthResponse?, Throwable?>): ObservableSource<OAuthResponse> =
            if (result.second != null) {
                Observable.error(result.second as Throwable)
            } else {
                Observable.just(result.first!!)
            }

    private fun handleSocialError(error: Throwable) {
        viewModel.updateLoadState(LoadStates.normal())
        // Load state is reset first so that only unrecognised errors leave the screen in the error
        // state; cancel and OAuth errors show nothing.
        when (error) {
            is BadSocialTokenException -> view.showUpdateError()
            is SocialNetworkUsedException -> view.showLoadError()
            is SocialNetworkEmptyException -> view.showUpdateError()
            is OAuthCancelException, is OAuthErrorException -> {
                // no-op
            }
            else -> viewModel.updateLoadState(LoadStates.error())
        }
        view.render(viewModel)
    }

    private fun subscribeImageSourceEvents() {
        subscribe(rxBus.observe(ImageSourceHolder::class.java), {
            // Only CAMERA and GALLERY lead to a permission check; any other source is ignored.
            when (it.imageSource) {
                PickerSource.CAMERA -> requestCameraPermission()
                PickerSource.GALLERY -> requestGalleryPermission()
                else -> {
                }
            }
        })
    }

    private fun requestCameraPermission() {
        subscribe(pictureInfoProvider.hasCameraPermission(),
                {
                    if (it) {
                        view.openCamera()
                    } else {
                        dialogNavigator.show(NoCameraPermissionDialogContainer())
                    }
                }
        )
    }

    private fun requestGalleryPermission() {
        subscribe(pictureInfoProvider.hasStoragePermission(),
                {
                    if (it) {
                        view.openGallery()
                    } else {
                        dialogNavigator.show(NoGalleryPermissionDialogContainer())
                    }
                }
        )
    }

    private fun loadAuthExperiment() {
        // When no experiment value is available, the default BooleanValue(false) set in the state
        // stays in place.
        viewModel.authExperiment = experimentInteractor.getExperiment(BooleanValue::class) ?: return
    }

    override fun handleError(throwable: Throwable) {
        // A cancelled OAuth login is dropped here so it never reaches the base error handling.
        if (throwable is OAuthCancelException) {
            return
        }
        super.handleError(throwable)
    }

    override fun onFirstLoad() {
        subscribeImageSourceEvents()
        loadAuthExperiment()
    }

    override fun onLoad(viewRecreated: Boolean) {
        view.render(viewModel)
    }

    override fun onResume() {
        super.onResume()
        analyticsService.trackScreen("edit_profile")
    }

    override fun onBackPressed(): Boolean {
        // Returning true consumes the back press, and the caller still receives the state's user,
        // including any avatar or social changes.
        openProfileScreen()
        return true
    }

    fun showAuthScreenFromState(authScreenExperiment: BooleanValue) {
        photoRouter.openAuthScreen(authScreenExperiment)
    }
}
