/*
 * Drives the splash screen: it resets analytics storage, tracks a first-open event on the first
 * launch, and then checks connectivity. When offline it routes at once with empty data. When
 * online it waits for the remote config, then zips at least two seconds of migration, the cached
 * own profile and a promo code from the launch intent into SplashData. handleDynamicLinkResult
 * stores any promo code in the shared progress state, saves the experiment flags and then closes
 * or navigates. The chosen screen depends on that shared progressKey, or on a notification route
 * taken from the splash route.
 */
package app.splash

import android.content.Intent
import analytics.AnalyticsScreenTracker
import analytics2.AnalyticsTracker
import analyticsevents.FirstOpenEvent
import deeplink.DynamicLinkInteractor
import app.experiment.ExperimentManager
import app.launch.SplashData
import app.navigation4.MainRoute
import app.model.ConstantBoolean
import app.nav.FlagActivityRoute
import app.nav.PlainActivityRoute
import app.nav.OpenLoginEvent
import app.nav.StartScreen
import app.profile.UserProfileViewModel
import remoteconfig.RemoteConfigFlags
import app.state.BooleanValue
import app.view.codeSegment
import connectivity.ConnectivityChecker
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.Function3
import `is`.mdk.app.domain.user.User
import `is`.mdk.app.f_splash.SplashActivityView
import logging.LogUtils
import app.migration2.AppMigrationRunner
import navigation.ActivityNavigator
import progress.InitialProgressInteractor
import progress.ProgressKey
import routing.IntentFactory
import ru.surfstudio.android.core.mvp.presenter.BasePresenter
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency
import trackers.AmplitudeApi
import trackers.MyTrackerApi
import trackers.YandexApi
import values.IntValue
import java.util.concurrent.TimeUnit

class SplashPresenter(
        basePresenterDependency: BasePresenterDependency,
        private val route: SplashRoute,
        private val dynamicLinkInteractor: DynamicLinkInteractor,
        private val experimentInteractor: ExperimentManager,
        private val initializeAppInteractor: AppMigrationRunner,
        private val initialProgressInteractor: InitialProgressInteractor,
        private val remoteConfigInteractor: RemoteConfigFlags,
        private val userProfileInteractor: UserProfileViewModel,
        private val activityNavigator: ActivityNavigator,
        private val analyticsService: AnalyticsTracker,
        private val analyticsInteractor: AnalyticsScreenTracker,
        private val connectivity: ConnectivityChecker
) : BasePresenter<SplashActivityView>(basePresenterDependency) {

    /**
     * Both fields keep these defaults until applyExperimentFlags overwrites them with remote
     * config values.
     */
    private var onboardingEnabled: Boolean = true
    private var experimentVariant: Int = 1

    /**
     * A dynamic link is resolved asynchronously; otherwise the code segment is read straight from
     * the launch intent.
     */
    private fun readPromoCode(): Single<String> {
        val intent = view.intent

        return if (dynamicLinkInteractor.hasDynamicLink(intent)) {
            dynamicLinkInteractor.resolveLink(intent)
        } else {
            Single.just(intent.codeSegment)
        }
    }

    // Keeps the splash shown for at least two seconds while the app initializes
    private fun initDelayed(): Single<Unit> =
            Completable.merge(arrayListOf(
                    Completable.timer(2000L, TimeUnit.MILLISECONDS),
                    initializeAppInteractor.migrateApp()
            )).toSingleDefault(Unit)

    private fun loadUser(): Single<User> = userProfileInteractor.getCacheSelfProfile(false)

    private fun loadRemoteFlag(): Single<Boolean> = remoteConfigInteractor.observeConfigUpdates()

    /**
     * Any key not listed, including UNSPECIFIED (set whenever a promo code arrives), falls through
     * to PlainActivityRoute.
     */
    private fun createDefaultScreen(): IntentFactory = when (initialProgressInteractor.progressKey) {
        ProgressKey.MAIN -> MainRoute()
        ProgressKey.ONBOARDING_TOPICS -> OpenLoginEvent(true)
        ProgressKey.ONBOARDING_CHAT -> StartScreen()
        ProgressKey.NICKNAME -> FlagActivityRoute()
        else -> PlainActivityRoute()
    }

    /**
     * A notification target carried by the splash route wins; only a null screen or a null route
     * falls back to the progress-based screen.
     */
    private fun resolveNextScreen(): IntentFactory {
        val notification = route.screen
        return notification?.route ?: createDefaultScreen()
    }

    /**
     * Drops the Unit from initDelayed and keeps the user and promo code for SplashData.
     */
    private class SplashInitZipper : Function3<Unit, User, String, SplashData> {
        override fun apply(t: Unit, user: User, link: String): SplashData {
            return SplashData(user, link)
        }
    }

    /**
     * A null promo code counts as empty. A non-empty one changes progressKey to UNSPECIFIED, so
     * the MAIN close-only branch below is skipped.
     */
    private fun handleDynamicLinkResult(data: SplashData) {
        val promoCode = data.promoCode ?: ""
        if (promoCode.isNotEmpty()) {
            initialProgressInteractor.promoCode = promoCode
            initialProgressInteractor.progressKey = ProgressKey.UNSPECIFIED
        }
        applyExperimentFlags()

        // The main screen is already running below the splash, so the splash only closes
        if (initialProgressInteractor.progressKey == ProgressKey.MAIN && !view.isTaskRoot) {
            finish()
        } else {
            activityNavigator.navigateTo(resolveNextScreen())
            activityNavigator.commit()
        }
    }

    /**
     * Any failure in migration, profile loading or link resolution still navigates, but the promo
     * code is not stored and the experiment flags are not saved.
     */
    private fun onLinkError(e: Throwable) {
        LogUtils.d(e)
        activityNavigator.navigateTo(resolveNextScreen())
        activityNavigator.commit()
    }

    private fun applyExperimentFlags() {
        onboardingEnabled = remoteConfigInteractor.isFlagEnabled(FlagKeys.ONBOARDING)
        experimentVariant = remoteConfigInteractor.getIntValue(FlagKeys.EXPERIMENT_VARIANT)
        val flag = remoteConfigInteractor.isFlagEnabled(FlagKeys.SECOND_FLAG)

        experimentInteractor.saveExperiment(BooleanValue(onboardingEnabled))
        experimentInteractor.saveExperiment(ConstantBoolean(flag))
        experimentInteractor.saveExperiment(IntValue(experimentVariant))
    }

    /**
     * Offline, remote config, migration, profile and promo code loading are all skipped, and
     * routing runs at once with null data.
     */
    private fun checkConnectionAndStart() {
        if (!connectivity.isConnected()) {
            handleDynamicLinkResult(SplashData(null, null))
            return
        }
        subscribeIo(loadRemoteFlag(), this::handleFlagLoaded, this::handleFlagError)
    }

    private fun handleFlagLoaded(flag: Boolean) {
        // Started again from the launcher on top of an existing task
        if (isLauncherEntry()) {
            applyExperimentFlags()
            finish()
            return
        }
        loadSplashData()
    }

    /**
     * If the remote config cannot be read, the splash continues loading with the default flags.
     */
    private fun handleFlagError(e: Throwable) {
        LogUtils.d(e)
        loadSplashData()
    }

    /**
     * The zip emits only after all three finish, so routing waits at least two seconds; the first
     * error goes to onLinkError.
     */
    private fun loadSplashData() {
        val delayed = initDelayed()
        val user = loadUser()
        val promo = readPromoCode()
        val zipped = Single.zip(delayed, user, promo, SplashInitZipper())

        subscribeIo(zipped, this::handleDynamicLinkResult, this::onLinkError)
    }

    private fun isLauncherEntry(): Boolean {
        return !view.isTaskRoot && view.intent.hasCategory(Intent.CATEGORY_LAUNCHER)
    }

    /**
     * isFirstLaunch is cleared after the event is tracked, so later launches skip it.
     */
    override fun onFirstLoad() {
        analyticsInteractor.resetStorage()
        if (initialProgressInteractor.isFirstLaunch) {
            analyticsService.trackEvent(FirstOpenEvent(),
                    listOf(YandexApi::class, AmplitudeApi::class, MyTrackerApi::class))
            initialProgressInteractor.isFirstLaunch = false
        }

        checkConnectionAndStart()
    }

    override fun onResume() {
        super.onResume()
        analyticsService.trackScreen("splash")
    }
}
