package app.core

import android.content.Context
import android.content.SharedPreferences
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import app.account.AccountService
import app.auth2.AuthInteractor
import app.billing.BillingService
import app.cache.place.SelfProfileCache
import app.connection.ConnectionProvider
import app.experiment.ExperimentManager
import app.fcm.FcmTokenStorage
import app.fcm.PushNotificationInteractor
import app.feedback2.UiNotifier
import app.lifecycle.ActiveActivityHolder
import app.location.LocationActivityState
import app.metrics.AnalyticsSink
import app.migration2.AppMigrationRunner
import app.navigation.GlobalNavigator
import app.network.NetworkClient
import app.notification.service.NotificationServiceStarter
import app.notifications3.NotificationsInteractor
import app.player.PlayableBinder
import app.player.PlayerSettingsInteractor
import app.post3.PostFeedPresenter
import app.profile.UserProfileViewModel
import app.progress.InitialProgressInteractor
import app.push.PushHandler
import app.resources.StringsProvider
import app.session.SessionManager
import app.session.SessionTracker
import app.subscription.SubscriptionClient
import app.time.AppClock
import app.token.TokenProvider
import analytics.AnalyticsScreenTracker
import analytics2.AnalyticsTracker
import app.balance3.BalanceViewModel
import comments.CommentInteractor
import debug.DebugInteractor
import deeplink.DynamicLinkInteractor
import errors.RateLimiter
import friends.FriendsViewModel
import remoteconfig.RemoteConfigFlags
import search.SearchInteractor
import upload.MediaUploader
import ru.surfstudio.android.rx.extension.scheduler.SchedulersProvider

/**
 * Dependencies exposed by the app component to dependent components; each property type is what
 * the graph provides under that name.
 */
interface AppDependencies {

    val context: Context

    val sharedPreferences: SharedPreferences

    val configProvider: SessionTracker

    val authInteractor: UiNotifier

    val sessionChangedInteractor: SessionManager

    val deviceInfo: PushNotificationInteractor

    val timeProvider: FriendsViewModel

    val eventBus: InitialProgressInteractor

    val appScope: ActiveActivityHolder

    val imageLoader: StringsProvider

    val router: UserProfileViewModel

    /**
     * One shared scheduler source, bound as a singleton in AppModule.
     */
    val schedulersProvider: SchedulersProvider

    val repositoryProvider: DebugInteractor

    val notificationManager: AnalyticsScreenTracker

    val fileStore: SelfProfileCache

    val dataStore: RateLimiter

    val settingsStore: SearchInteractor

    val imageCache: ExperimentManager

    val networkClient2: NetworkClient

    val cacheManager: PushHandler

    val resourceProvider: LocationActivityState

    val versionInfo: NotificationServiceStarter

    val logger: FcmTokenStorage

    val prefsProvider: CommentInteractor

    val authApi: AuthInteractor

    val tokenProvider: TokenProvider

    val metrics: AppMigrationRunner

    val networkState: PlayerSettingsInteractor

    val downloader: NotificationsInteractor

    /**
     * Bound without scope, so each request calls CookieManager.getInstance().
     */
    val cookieManager: CookieManager

    /**
     * Bound without scope; each request calls CookieSyncManager.createInstance with the context.
     */
    val cookieSyncManager: CookieSyncManager

    val localDatabase: DynamicLinkInteractor

    val crashReporter: AnalyticsTracker

    val userRepo: RemoteConfigFlags

    val mediaUploader: MediaUploader

    val clock: AppClock

    val accountService: AccountService

    val dialogs: GlobalNavigator

    val subscriptionClient: SubscriptionClient

    val medi2a: PlayableBinder

    val analyticsSink: AnalyticsSink

    val billingClient: BillingService

    val activityHolder: ConnectionProvider

    val taskRunner: BalanceViewModel

    val syncScheduler: PostFeedPresenter

    /**
     * Type comes from the Google sign-in library and is used as it stands.
     */
    val googleSignIn: com.google.android.gms.auth.api.signin.b_2
}
