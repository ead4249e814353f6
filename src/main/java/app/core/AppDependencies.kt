/*
 * Lists the objects the app component hands to dependent code, each as a read-only property.
 * AppComponent extends this interface, so whatever reads AppComponentHolder.appComponent gets
 * these values from the Dagger graph. Several of them come from AppModule's provider methods, and
 * that module fixes how they are built and how long they live.
 */
package app.core

import android.content.Context
import android.content.SharedPreferences
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import update.InAppUpdate
import app.auth2.AuthInteractor
import info.InfoInteractor
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import app.cache.place.SelfProfileCache
import connection.ConnectionProvider
import app.experiment.ExperimentManager
import app.push.FcmTokenStorage
import app.push.PushNotificationInteractor
import app.feedback2.UiNotifier
import activity.ActiveActivityHolder
import app.location.LocationActivityState
import tutorial.TutorialManager
import app.migration2.AppMigrationRunner
import navigation.GlobalNavigator
import app.performance.PerformanceLoader
import app.notification.service.NotificationServiceStarter
import app.notifications3.NotificationsInteractor
import app.player.PlayableBinder
import app.performance.PlayerSettingsInteractor
import app.post3.PostFeedPresenter
import app.profile.UserProfileViewModel
import progress.InitialProgressInteractor
import app.push.PushHandler
import strings.StringsProvider
import app.session.SessionManager
import app.session.SessionTracker
import app.activity.UserActivityUseCase
import app.gamification.GamificationInteractor
import connectivity.ConnectivityChecker
import analytics.AnalyticsScreenTracker
import analytics2.AnalyticsTracker
import app.balance3.BalanceViewModel
import app.events3.RxBus
import comments.CommentInteractor
import debug.DebugInteractor
import deeplink.DynamicLinkInteractor
import errors.RateLimiter
import friends.FriendsViewModel
import remoteconfig.RemoteConfigFlags
import search.SearchInteractor
import upload.MediaUploader
import ru.surfstudio.android.rx.extension.scheduler.SchedulersProvider

interface AppDependencies {

    val context: Context

    val sharedPreferences: SharedPreferences

    val configProvider: SessionTracker

    /**
     * AppModule builds this as a CustomTabsLauncher. It wraps the AuthInteractor binding (also
     * exposed as sessionInteractor), the schedulers, token storage and the SessionManager.
     */
    val authInteractor: UiNotifier

    val sessionChangedInteractor: SessionManager

    val deviceInfo: PushNotificationInteractor

    val timeProvider: FriendsViewModel

    val eventBus: InitialProgressInteractor

    /**
     * AppModule takes this from App.activityTracker, so it is the object the App itself holds, not
     * a new one.
     */
    val appScope: ActiveActivityHolder

    /**
     * Built once by AppModule from the graph's Context.
     */
    val imageLoader: StringsProvider

    val router: UserProfileViewModel

    val schedulersProvider: SchedulersProvider

    val repositoryProvider: DebugInteractor

    val notificationManager: AnalyticsScreenTracker

    val fileStore: SelfProfileCache

    val dataStore: RateLimiter

    val settingsStore: SearchInteractor

    val imageCache: ExperimentManager

    val networkClient2: PerformanceLoader

    val cacheManager: PushHandler

    val resourceProvider: LocationActivityState

    val versionInfo: NotificationServiceStarter

    val logger: FcmTokenStorage

    val prefsProvider: CommentInteractor

    val authApi: InfoInteractor

    val tokenProvider: ConnectivityChecker

    val metrics: AppMigrationRunner

    val networkState: PlayerSettingsInteractor

    val downloader: NotificationsInteractor

    /**
     * AppModule does not scope this, so every read calls CookieManager.getInstance(), which
     * returns the process-wide WebView cookie store.
     */
    val cookieManager: CookieManager

    /**
     * Also unscoped, so every read goes through CookieSyncManager.createInstance with the graph's
     * Context.
     */
    val cookieSyncManager: CookieSyncManager

    val localDatabase: DynamicLinkInteractor

    val crashReporter: AnalyticsTracker

    val userRepo: RemoteConfigFlags

    val mediaUploader: MediaUploader

    val clock: GamificationInteractor

    val accountService: InAppUpdate

    /**
     * Built by AppModule from the Context and the ActiveActivityHolder exposed as appScope.
     */
    val dialogs: GlobalNavigator

    val subscriptionClient: UserActivityUseCase

    val medi2a: PlayableBinder

    val analyticsSink: TutorialManager

    val billingClient: GoogleSignInClient

    /**
     * A singleton ConnectionProvider that AppModule constructs from the Context.
     */
    val activityHolder: ConnectionProvider

    val taskRunner: BalanceViewModel

    val syncScheduler: PostFeedPresenter

    /**
     * The app-wide event bus the screens post to and observe.
     */
    val rxBus: RxBus

    /**
     * The plain AuthInteractor, which AppModule also passes into the UiNotifier exposed as
     * authInteractor.
     */
    val sessionInteractor: AuthInteractor
}
