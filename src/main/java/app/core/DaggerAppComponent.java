/*
 * Wires the app's object graph: the builder fills in every module the caller left unset, the
 * constructor stores the modules and creates one scoped SwitchProvider per binding, and each
 * interface getter either reads one of those providers or assembles a new object from them. A
 * SwitchProvider holds only the component and an integer id; on its first get() the switch builds
 * the matching object, pulling its dependencies through the other provider fields. No provider is
 * asked for its object during construction, so the first getter or inject call that touches a
 * binding builds its whole dependency chain. The private new... helpers build unscoped API,
 * repository and storage objects afresh on every call.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import update.InAppUpdate;
import app.events3.RxBus;
import connectivity.ConnectivityChecker;
import activity.ActiveActivityHolder;
import analytics.AnalyticsApi;
import renvavo.AmplitudeApiProvider;
import renvavo.AmplitudeClientProvider;
import renvavo.AnalyticsModule;
import renvavo.CombinedAnalyticsProvider;
import renvavo.FirebaseAnalyticsProvider;
import renvavo.FirebaseApiProvider;
import renvavo.FirebaseScreenTrackerProvider;
import renvavo.MyTrackerApiProvider;
import renvavo.ScreenTrackerProvider;
import renvavo.YandexApiProvider;
import apis.ApiModule;
import apis.AuthApiProvider;
import apis.AuthModule;
import apis.BalanceApiProvider;
import apis.BalanceModule;
import apis.CommentApiProvider;
import apis.CommentModule;
import apis.FriendsApiProvider;
import apis.FriendsModule;
import apis.GamificationApiProvider;
import apis.GamificationModule;
import apis.GoogleSignInClientProvider;
import apis.GoogleSignInModule;
import apis.GoogleSignInOptionsProvider;
import apis.InfoApiProvider;
import apis.InfoModule;
import apis.LocationApiProvider;
import apis.LocationModule;
import apis.MediaApiProvider;
import apis.MediaModule;
import apis.NotificationApiProvider;
import apis.NotificationModule;
import apis.PostApiProvider;
import apis.PostModule;
import apis.PushNotificationApiProvider;
import apis.PushNotificationModule;
import apis.SearchApiProvider;
import apis.SearchModule;
import apis.SelfProfileCacheProvider;
import apis.TopPlaceCacheProvider;
import apis.UserActivityApiProvider;
import apis.UserActivityModule;
import apis.UserProfileApiProvider;
import app.auth2.AuthInteractor;
import app.auth2.AuthRepository;
import app.backup.NoBackupPreferencesFactory;
import app.backup.NoBackupPreferencesModule;
import app.backup.NoBackupPrefsFactory;
import app.backup.PreferencesProvider;
import app.balance3.BalanceRepository;
import app.balance3.BalanceViewModel;
import app.cache.CacheClearer;
import com.ashokvarma.gander.GanderInterceptor;
import app.media2.CommentMediaResolver;
import comments.CommentInteractor;
import comments.CommentRepository;
import connection.ConnectionProvider;
import cpu.CpuInfoExtractor;
import debug.DebugInteractor;
import deeplink.DynamicLinkInteractor;
import deeplink.DynamicLinkParser;
import deeplink.DynamicLinkRepository;
import app.core2.DelayedRunner;
import app.perf.DeviceTierClassifier;
import app.etagcache.EtagCache;
import app.etagcache.EtagStorage;
import app.etag.EtagInterceptor;
import app.events.EventDispatcher;
import app.experiment.ExperimentAttributes;
import app.experiment.ExperimentManager;
import storage.ExperimentStorage;
import app.feedback2.UiNotifier;
import app.feed.prefs.FeedPreferences;
import onboarding.OpenedFlagsStorage;
import friends.FriendsRepository;
import friends.FriendsViewModel;
import gamification.GamificationDataSource;
import app.gamification.GamificationInteractor;
import handlers.HandlerFactory;
import handlers.PlayerHandlerProvider;
import okhttp3.OkHttpClient;
import okhttp3.ConnectionSpec;
import okhttp3.Interceptor;
import app.cache.CacheInterceptor;
import app.cache.Dispatcher;
import app.cache.SimpleCacheFactory;
import app.imageurl.ImageUrlBuilder;
import info.InfoInteractor;
import app.identity.InstallationIdStore;
import is.mdk.app.app_injector.ui.notification.FCMMessagingService;
import is.mdk.app.app_injector.ui.notification.service.AppStartReceiver;
import is.mdk.app.f_useractivity.data.UserActivityApi;
import is.mdk.app.i_auth.AuthApi;
import is.mdk.app.i_balance.BalanceApi;
import is.mdk.app.i_comment.CommentApi;
import is.mdk.app.i_friend.FriendsApi;
import is.mdk.app.i_gamification.GamificationApi;
import is.mdk.app.i_info.InfoApi;
import is.mdk.app.i_info.InfoRepository;
import is.mdk.app.i_location.location.LocationApi;
import is.mdk.app.i_location.location.LocationRepository;
import is.mdk.app.i_media.MediaApi;
import is.mdk.app.i_notifications.NotificationApi;
import is.mdk.app.i_post.PostApi;
import is.mdk.app.i_push_notification.PushNotificationApi;
import is.mdk.app.i_user.user_profile.UserProfileApi;
import is.mdk.i_search.SearchApi;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;
import app.calladapter.CallAdapterFactory;
import ui.activity.ActivityLinkHandler;
import app.media4.MediaUrlBuilder;
import app.location.LocationActivityState;
import app.media.ImageCompressor;
import app.media.VideoImporter;
import appmigration.AppMigrationManager;
import appmigration.AppMigrationStorage;
import appmigration.AppLaunchConfigurationStorage;
import migrationdi.MigrationManagerProvider;
import app.migration.MigrationModule;
import migrationdi.MigrationRegistryProvider;
import migrationdi.MigrationStorageProvider;
import navigation.GlobalNavigator;
import app.network2.BaseUrlInterceptor;
import app.network2.ClientProvider;
import app.network2.ContextStoreProvider;
import app.network2.ConverterProvider;
import app.network2.EtagModule;
import app.network2.GsonProvider;
import app.network2.HttpClientProvider;
import app.network2.JsonParserProvider;
import app.network2.NetworkModule;
import app.network2.OkHttpModule;
import app.network2.PathProvider;
import app.network2.RemoteConfigProvider;
import app.network2.RetrofitProvider;
import app.network2.ReverseConverterProvider;
import app.network2.ServiceProvider;
import app.network2.SslSocketFactoryProvider;
import app.network2.StorageProvider;
import app.network2.TrustManagerProvider;
import app.network2.UrlProvider;
import notification2.NotificationDataRelay;
import app.notifications3.NotificationRepository;
import app.notifications3.NotificationsInteractor;
import notificationservice.HandlerProvider;
import notificationservice.NotificationReceiverInjector;
import app.notification.service.NotificationServiceFactory;
import app.notification.service.NotificationServiceStarter;
import notificationservice.NotificationServiceStarterProvider;
import app.notification.tip.NotificationTipStorage;
import onboarding2.TutorialStorage;
import performance.PerformanceInfoCollector;
import app.cache.place.SelfProfileCache;
import app.cache.place.TopPlaceCache;
import app.player.PlayableBinder;
import app.performance.PlayerSettingsInteractor;
import app.performance.PerformanceLoader;
import playerpool.PlayerPool;
import app.storage.PerformanceStorage;
import app.storage.VideoAutoPlaybackSettingStorage;
import app.post3.PostFeedPresenter;
import app.post3.PostRepository;
import app.media3.PostMediaProcessor;
import app.profile.UserProfileRepository;
import app.profile.UserProfileViewModel;
import app.prefs2.InitialProgressStorage;
import app.prefs2.UserPrefs;
import progress.InitialProgressInteractor;
import my.DependencyProvider;
import app.push.FcmTokenStorage;
import app.push.PushNotificationInteractor;
import app.push.PushNotificationRepository;
import app.injection.notification.ClientProviderFactory;
import app.injection.notification.ConfigProviderFactory;
import app.injection.notification.FcmServiceFieldInjector;
import app.injection.notification.PushModule;
import app.injection.notification.RepositoryProviderFactory;
import app.push.PushHandler;
import ram.RamInfoExtractor;
import errors.RateLimiter;
import app.reactive.FlowableFactory;
import app.reactive.MaybeFactory;
import app.reactive.ObservableFactory;
import reactive.ReactiveModule;
import app.reactive.SingleFactory;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import app.di6.ProvideClientFactory;
import app.di6.ProvideConfigFactory;
import app.di6.ProvideSessionFactory;
import remoteconfig.RemoteConfigFlags;
import remoteconfig.RemoteConfigManager;
import remoteconfig.RemoteConfigRepository;
import app.cache3.RequestConfig;
import retrofit2.Retrofit;
import okhttp3.logging.HttpLoggingInterceptor;
import ru.surfstudio.android.rx.extension.scheduler.SchedulersProvider;
import app.analytics3.ScreenTracker;
import app.analytics.FirebaseScreenTracker;
import analytics.AnalyticsScreenTracker;
import search.SearchInteractor;
import search.SearchRepository;
import app.session.SessionManager;
import app.session.SessionStorage;
import app.session.SessionTracker;
import app.migration2.AppMigrationRunner;
import app.formatting.ReactiveStream;
import strings.StringsProvider;
import app.di.support.Preconditions;
import app.di.support.ScopedProvider;
import system.SystemInfoExtractor;
import app.tls.TlsSocketFactory;
import token.TokenStorage;
import analytics2.AnalyticsTracker;
import trackers.AmplitudeApi;
import trackers.FirebaseApi;
import trackers.MyTrackerApi;
import trackers.YandexApi;
import com.amplitude.api.AmplitudeClient;
import tutorial.TutorialManager;
import tutorialprefs.TutorialPrefs;
import upload.MediaRepository;
import upload.MediaUploader;
import app.activity.UserActivityUseCase;
import app.useractivity2.UserActivityRepository;
import app.prefs.VersionPrefs;

/**
 * This is the application-wide component. Each interface getter either returns a scoped singleton
 * or builds a new object on every call (getAuthApi, getSettingsStore, getSessionInteractor,
 * getBalanceViewModel, getLocationInteractor, getBillingClient, getCookieManager,
 * getCookieSyncManager, getRepositoryProvider).
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * This field is a self-reference that is handed to each SwitchProvider, so those providers can
   * read sibling provider fields lazily.
   */
  private final DaggerAppComponent getAppSettings = this;

  /**
   * Holds the AppModule; cases 0 to 6, 9, 59 and 92 and the two cookie getters pass it to their
   * factory calls.
   */
  private final AppModule injectFcm;

  /**
   * The NoBackupPreferencesFactory, read only by case 8.
   */
  private final NoBackupPreferencesFactory getAuthProvider;

  /**
   * The AnalyticsModule, passed to each analytics provider in cases 13 to 21.
   */
  private final AnalyticsModule getPostStore;

  /**
   * The PushNotificationModule, read only by newPushNotificationApi.
   */
  private final PushNotificationModule getCommentStore;

  /**
   * The NetworkModule, read by cases 23, 36, 37 and 39 to 43 and by newUserAgent.
   */
  private final NetworkModule getLocationRepository;

  /**
   * The OkHttpModule, read by cases 24 and 27.
   */
  private final OkHttpModule getLoginStore;

  /**
   * The ReactiveModule, read by cases 30, 31, 32 and 55.
   */
  private final ReactiveModule getLoggedUser;

  /**
   * The EtagModule, read by cases 33, 34 and 35; Java keeps fields and methods apart, so this
   * field and the getCookieManager() method do not clash.
   */
  private final EtagModule getCookieManager;

  /**
   * The MigrationModule, read by cases 45, 46 and 47.
   */
  private final MigrationModule getCookieSyncManager;

  /**
   * The NoBackupPrefsFactory, read only by case 48.
   */
  private final NoBackupPrefsFactory getLocaleStore;

  /**
   * The InfoModule, read only by newInfoApi.
   */
  private final InfoModule getMessageStore;

  /**
   * The AuthModule, read only by newAuthApi.
   */
  private final AuthModule getBalanceStore;

  /**
   * The ApiModule, read by cases 53, 54 and 56.
   */
  private final ApiModule getBadgeCount;

  /**
   * The PostModule, read only by newPostApi.
   */
  private final PostModule getMessageCache;

  /**
   * The LocationModule, read only by newLocationApi.
   */
  private final LocationModule getPermissionStore;

  /**
   * The second AppModule, from app.di6, read by cases 65, 82 and 83.
   */
  private final app.di6.AppModule getCookieStore;

  /**
   * Read only by newBalanceApi.
   */
  private final BalanceModule balanceModule;

  /**
   * The SearchModule, read only by newSearchApi.
   */
  private final SearchModule getRegistrationStore;

  /**
   * The GamificationModule, read only by newGamificationApi; it does not clash with the
   * getTimeProvider() method of the same name.
   */
  private final GamificationModule getTimeProvider;

  /**
   * The CommentModule, read only by newCommentApi.
   */
  private final CommentModule getMetrics;

  /**
   * The GoogleSignInModule, read by case 72 and by getBillingClient.
   */
  private final GoogleSignInModule getPromoStore;

  /**
   * Read only by newMediaApi.
   */
  private final MediaModule mediaModule;

  /**
   * The FriendsModule, read only by newFriendsApi.
   */
  private final FriendsModule getStateStore;

  /**
   * The HandlerFactory, read only by case 84.
   */
  private final HandlerFactory getPreferenceStore;

  /**
   * The NotificationServiceFactory, read by cases 85 and 86.
   */
  private final NotificationServiceFactory getPlaybackStore;

  /**
   * The NotificationModule, read only by newNotificationApi.
   */
  private final NotificationModule getFirebaseSettings;

  /**
   * The PushModule, read by cases 87, 88 and 89.
   */
  private final PushModule dataSource;

  /**
   * The UserActivityModule, read only by newUserActivityApi.
   */
  private final UserActivityModule appInfo;

  /**
   * Each DependencyProvider field below is assigned once in initializeProviders with a
   * ScopedProvider over a SwitchProvider id; a field's name may not match what it provides, so
   * find a binding by its type argument and id. This one is StringsProvider, id 4.
   */
  private DependencyProvider<StringsProvider> getUpdateSettings;

  /**
   * Context, id 0, taken from the AppModule and read by many cases.
   */
  private DependencyProvider<Context> context;

  /**
   * ActiveActivityHolder, id 1, read by cases 5, 6, 21 and 88 and by getAppScope.
   */
  private DependencyProvider<ActiveActivityHolder> injectReceiver;

  /**
   * ConnectivityChecker, id 93, also passed into InAppUpdate (95).
   */
  private DependencyProvider<ConnectivityChecker> localeStorage;

  /**
   * ConnectionProvider, id 2, passed to many interactors and view models built here.
   */
  private DependencyProvider<ConnectionProvider> userRepository;

  /**
   * InAppUpdate, id 95.
   */
  private DependencyProvider<InAppUpdate> accountService;

  /**
   * SharedPreferences, id 8.
   */
  private DependencyProvider<SharedPreferences> getPrefs;

  /**
   * AnalyticsTracker, id 12, shared by cases 11, 52, 57, 62, 71 and 76 and by
   * getSessionInteractor.
   */
  private DependencyProvider<AnalyticsTracker> feedProvider;

  /**
   * AnalyticsScreenTracker, id 11.
   */
  private DependencyProvider<AnalyticsScreenTracker> feedSource;

  /**
   * GlobalNavigator, id 5.
   */
  private DependencyProvider<GlobalNavigator> getDisplayTheme;

  /**
   * UserProfileViewModel, id 52, read by cases 49, 57 and 62.
   */
  private DependencyProvider<UserProfileViewModel> userProfileInteractor;

  /**
   * PlayableBinder, id 84.
   */
  private DependencyProvider<PlayableBinder> playableBinder;

  /**
   * NotificationServiceStarter, id 85; AppStartReceiver and getVersionInfo receive the same
   * instance.
   */
  private DependencyProvider<NotificationServiceStarter> notificationServiceStarter;

  /**
   * NotificationDataRelay, id 87.
   */
  private DependencyProvider<NotificationDataRelay> notificationDataRelay;

  /**
   * EventDispatcher, id 89.
   */
  private DependencyProvider<EventDispatcher> eventDispatcher;

  /**
   * PushHandler, id 88; the FCM service and getCacheManager receive the same instance.
   */
  private DependencyProvider<PushHandler> pushHandler;

  /**
   * InstallationIdStore, id 29.
   */
  private DependencyProvider<InstallationIdStore> cacheStore;

  /**
   * ExperimentAttributes, id 83.
   */
  private DependencyProvider<ExperimentAttributes> experimentAttributes;

  /**
   * FcmTokenStorage, id 48.
   */
  private DependencyProvider<FcmTokenStorage> sessionRepository;

  /**
   * SchedulersProvider, id 3, shared by cases 61, 79 and 92.
   */
  private DependencyProvider<SchedulersProvider> newDeviceId;

  /**
   * ActivityLinkHandler, id 6.
   */
  private DependencyProvider<ActivityLinkHandler> getSyncStore;

  /**
   * ImageCompressor, id 7, read by MediaUploader (73).
   */
  private DependencyProvider<ImageCompressor> alertsProvider;

  /**
   * RateLimiter, id 9.
   */
  private DependencyProvider<RateLimiter> analyticsStore;

  /**
   * OpenedFlagsStorage, id 10.
   */
  private DependencyProvider<OpenedFlagsStorage> getSearchStore;

  /**
   * FirebaseAnalytics, id 15; the same instance backs FirebaseApi (14) and FirebaseScreenTracker
   * (21).
   */
  private DependencyProvider<FirebaseAnalytics> firebaseAnalytics;

  /**
   * FirebaseApi, id 14.
   */
  private DependencyProvider<FirebaseApi> crashReporter;

  /**
   * YandexApi, id 16.
   */
  private DependencyProvider<YandexApi> eventTracker;

  /**
   * AmplitudeClient, id 18.
   */
  private DependencyProvider<AmplitudeClient> amplitudeClient;

  /**
   * AmplitudeApi, id 17.
   */
  private DependencyProvider<AmplitudeApi> getConfigProvider;

  /**
   * MyTrackerApi, id 19.
   */
  private DependencyProvider<MyTrackerApi> getEventRepository;

  /**
   * AnalyticsApi, id 13, which combines ids 14, 16, 17 and 19.
   */
  private DependencyProvider<AnalyticsApi> commentsProvider;

  /**
   * FirebaseScreenTracker, id 21.
   */
  private DependencyProvider<FirebaseScreenTracker> cacheProvider;

  /**
   * ScreenTracker, id 20.
   */
  private DependencyProvider<ScreenTracker> getSessionBus;

  /**
   * UrlProvider, id 26.
   */
  private DependencyProvider<UrlProvider> getMediaRepository;

  /**
   * BaseUrlInterceptor, id 25.
   */
  private DependencyProvider<BaseUrlInterceptor> profileService;

  /**
   * TokenStorage, id 28, read by cases 27, 49 and 92.
   */
  private DependencyProvider<TokenStorage> searchStore;

  /**
   * Interceptor, id 27, built by ClientProvider.
   */
  private DependencyProvider<Interceptor> pushService;

  /**
   * Dispatcher, id 32.
   */
  private DependencyProvider<Dispatcher> requestFactory;

  /**
   * SimpleCacheFactory, id 31, read by cases 30, 49 and 52.
   */
  private DependencyProvider<SimpleCacheFactory> headerInterceptor;

  /**
   * CacheInterceptor, id 30.
   */
  private DependencyProvider<CacheInterceptor> authInterceptor;

  /**
   * EtagCache, id 35.
   */
  private DependencyProvider<EtagCache> etagCache;

  /**
   * EtagStorage, id 34.
   */
  private DependencyProvider<EtagStorage> tokenCache;

  /**
   * EtagInterceptor, id 33.
   */
  private DependencyProvider<EtagInterceptor> tokenSource;

  /**
   * HttpLoggingInterceptor, id 36.
   */
  private DependencyProvider<HttpLoggingInterceptor> retryPolicy;

  /**
   * GanderInterceptor, id 37.
   */
  private DependencyProvider<GanderInterceptor> clientConfig;

  /**
   * SSLSocketFactory, id 39, read only through TlsSocketFactory (38).
   */
  private DependencyProvider<SSLSocketFactory> sslSocketFactory;

  /**
   * TlsSocketFactory, id 38.
   */
  private DependencyProvider<TlsSocketFactory> sslClient;

  /**
   * X509TrustManager, id 40.
   */
  private DependencyProvider<X509TrustManager> trustManager;

  /**
   * ConnectionSpec, id 41.
   */
  private DependencyProvider<ConnectionSpec> certificateStore;

  /**
   * OkHttpClient, id 24, read only by Retrofit (23).
   */
  private DependencyProvider<OkHttpClient> apiAdapter;

  /**
   * CallAdapterFactory, id 42.
   */
  private DependencyProvider<CallAdapterFactory> jsonParser;

  /**
   * Gson, id 43.
   */
  private DependencyProvider<Gson> gsonFactory;

  /**
   * Retrofit, id 23; the API-building helpers and case 53 read it, so the first of them to run
   * builds the network stack.
   */
  private DependencyProvider<Retrofit> retrofit;

  /**
   * PushNotificationInteractor, id 22.
   */
  private DependencyProvider<PushNotificationInteractor> authRepository;

  /**
   * AppLaunchConfigurationStorage, id 46.
   */
  private DependencyProvider<AppLaunchConfigurationStorage> userApi;

  /**
   * AppMigrationStorage, id 47.
   */
  private DependencyProvider<AppMigrationStorage> messageApi;

  /**
   * AppMigrationManager, id 45.
   */
  private DependencyProvider<AppMigrationManager> profileApi;

  /**
   * AppMigrationRunner, id 44.
   */
  private DependencyProvider<AppMigrationRunner> settingsApi;

  /**
   * TutorialStorage, id 50, read by cases 49, 57 and 68.
   */
  private DependencyProvider<TutorialStorage> getGoogleSignInClient;

  /**
   * InitialProgressStorage, id 51, shared by cases 49 and 66.
   */
  private DependencyProvider<InitialProgressStorage> initialProgressStorage;

  /**
   * UserProfileApi, id 53.
   */
  private DependencyProvider<UserProfileApi> userProfileApi;

  /**
   * ReactiveStream, id 55, shared by cases 54 and 56.
   */
  private DependencyProvider<ReactiveStream> reactiveStream;

  /**
   * SelfProfileCache, id 54.
   */
  private DependencyProvider<SelfProfileCache> selfProfileCache;

  /**
   * TopPlaceCache, id 56.
   */
  private DependencyProvider<TopPlaceCache> topPlaceCache;

  /**
   * PostRepository, id 58.
   */
  private DependencyProvider<PostRepository> postRepository;

  /**
   * DisplayMetrics, id 59.
   */
  private DependencyProvider<DisplayMetrics> displayMetrics;

  /**
   * ImageUrlBuilder, id 60, shared by cases 57 and 73.
   */
  private DependencyProvider<ImageUrlBuilder> imageUrlBuilder;

  /**
   * PostFeedPresenter, id 57.
   */
  private DependencyProvider<PostFeedPresenter> postFeedPresenter;

  /**
   * CacheClearer, id 61.
   */
  private DependencyProvider<CacheClearer> cacheClearer;

  /**
   * SessionManager, id 49.
   */
  private DependencyProvider<SessionManager> sessionManager;

  /**
   * SessionStorage, id 63.
   */
  private DependencyProvider<SessionStorage> sessionStorage;

  /**
   * SessionTracker, id 62.
   */
  private DependencyProvider<SessionTracker> sessionTracker;

  /**
   * ExperimentStorage, id 65.
   */
  private DependencyProvider<ExperimentStorage> experimentStorage;

  /**
   * ExperimentManager, id 64.
   */
  private DependencyProvider<ExperimentManager> experimentManager;

  /**
   * UserPrefs, id 67.
   */
  private DependencyProvider<UserPrefs> userPrefs;

  /**
   * InitialProgressInteractor, id 66.
   */
  private DependencyProvider<InitialProgressInteractor> initialProgressInteractor;

  /**
   * NotificationRepository, id 69.
   */
  private DependencyProvider<NotificationRepository> notificationRepository;

  /**
   * NotificationsInteractor, id 68.
   */
  private DependencyProvider<NotificationsInteractor> notificationsInteractor;

  /**
   * GamificationInteractor, id 70.
   */
  private DependencyProvider<GamificationInteractor> gamificationRepository;

  /**
   * CommentInteractor, id 71.
   */
  private DependencyProvider<CommentInteractor> commentInteractor;

  /**
   * GoogleSignInOptions, id 72.
   */
  private DependencyProvider<GoogleSignInOptions> googleSignInOptions;

  /**
   * MediaRepository, id 74.
   */
  private DependencyProvider<MediaRepository> mediaRepository;

  /**
   * VideoImporter, id 75.
   */
  private DependencyProvider<VideoImporter> videoImporter;

  /**
   * MediaUploader, id 73.
   */
  private DependencyProvider<MediaUploader> mediaUploader;

  /**
   * FriendsRepository, id 77.
   */
  private DependencyProvider<FriendsRepository> friendsRepository;

  /**
   * FriendsViewModel, id 76.
   */
  private DependencyProvider<FriendsViewModel> friendsViewModel;

  /**
   * DynamicLinkInteractor, id 78.
   */
  private DependencyProvider<DynamicLinkInteractor> dynamicLinkInteractor;

  /**
   * PerformanceLoader, id 79.
   */
  private DependencyProvider<PerformanceLoader> playerTierResolver;

  /**
   * PlayerSettingsInteractor, id 80.
   */
  private DependencyProvider<PlayerSettingsInteractor> playerSettingsInteractor;

  /**
   * FirebaseRemoteConfigSettings, id 82.
   */
  private DependencyProvider<FirebaseRemoteConfigSettings> fetchConfigSettings;

  /**
   * RemoteConfigFlags, id 81.
   */
  private DependencyProvider<RemoteConfigFlags> remoteConfigFlags;

  /**
   * DelayedRunner, id 86.
   */
  private DependencyProvider<DelayedRunner> delayedRunner;

  /**
   * UserActivityRepository, id 91.
   */
  private DependencyProvider<UserActivityRepository> userActivityRepository;

  /**
   * UserActivityUseCase, id 90.
   */
  private DependencyProvider<UserActivityUseCase> userActivityInteractor;

  /**
   * UiNotifier, id 92.
   */
  private DependencyProvider<UiNotifier> uiNotifier;

  /**
   * VersionPrefs, id 94.
   */
  private DependencyProvider<VersionPrefs> versionPrefs;

  /** One event bus for the whole app. */
  private final RxBus rxBus = new RxBus();

  /**
   * TutorialPrefs, id 97.
   */
  private DependencyProvider<TutorialPrefs> tutorialPrefs;

  /**
   * TutorialManager, id 96.
   */
  private DependencyProvider<TutorialManager> tutorialManager;

  /**
   * The module fields must be stored before initializeProviders runs, because the SwitchProvider
   * cases read them through the component when get() is called.
   */
  private DaggerAppComponent(final AppModule appModuleParam,
                        final AnalyticsModule analyticsModuleParam,
                        final MigrationModule migrationModuleParam,
                        final NetworkModule networkModuleParam,
                        final OkHttpModule okHttpModuleParam,
                        final EtagModule etagModuleParam,
                        final ReactiveModule reactiveModuleParam,
                        final NoBackupPreferencesFactory noBackupPreferencesFactoryParam,
                        final NoBackupPrefsFactory noBackupPrefsFactoryParam,
                        final InfoModule infoModuleParam,
                        final GoogleSignInModule googleSignInModuleParam,
                        final AuthModule authModuleParam,
                        final MediaModule mediaModuleParam,
                        final LocationModule locationModuleParam,
                        final ApiModule apiModuleParam,
                        final PostModule postModuleParam,
                        final UserActivityModule userActivityModuleParam,
                        final SearchModule searchModuleParam,
                        final BalanceModule balanceModuleParam,
                        final CommentModule commentModuleParam,
                        final NotificationModule notificationModuleParam,
                        final GamificationModule gamificationModuleParam,
                        final FriendsModule friendsModuleParam,
                        final HandlerFactory handlerFactoryParam,
                        final PushNotificationModule pushNotificationModuleParam,
                        final PushModule dataSourceParam,
                        final NotificationServiceFactory notificationServiceFactoryParam,
                        final app.di6.AppModule appModule2Param) {
    // Each parameter lands in the field of its own type, whatever the field is named; the
    // AppModule goes to injectFcm and the app.di6 AppModule to getCookieStore.
    this.injectFcm = appModuleParam;
    this.getAuthProvider = noBackupPreferencesFactoryParam;
    this.getPostStore = analyticsModuleParam;
    this.getCommentStore = pushNotificationModuleParam;
    this.getLocationRepository = networkModuleParam;
    this.getLoginStore = okHttpModuleParam;
    this.getLoggedUser = reactiveModuleParam;
    this.getCookieManager = etagModuleParam;
    this.getCookieSyncManager = migrationModuleParam;
    this.getLocaleStore = noBackupPrefsFactoryParam;
    this.getMessageStore = infoModuleParam;
    this.getBalanceStore = authModuleParam;
    this.getBadgeCount = apiModuleParam;
    this.getMessageCache = postModuleParam;
    this.getPermissionStore = locationModuleParam;
    this.getCookieStore = appModule2Param;
    this.balanceModule = balanceModuleParam;
    this.getRegistrationStore = searchModuleParam;
    this.getFirebaseSettings = notificationModuleParam;
    this.getTimeProvider = gamificationModuleParam;
    this.getMetrics = commentModuleParam;
    this.getPromoStore = googleSignInModuleParam;
    this.mediaModule = mediaModuleParam;
    this.getStateStore = friendsModuleParam;
    this.getPreferenceStore = handlerFactoryParam;
    this.getPlaybackStore = notificationServiceFactoryParam;
    this.dataSource = dataSourceParam;
    this.appInfo = userActivityModuleParam;
    // This runs last and asks no provider for its object, so when the constructor returns the only
    // graph object made so far is the RxBus from its field initializer.
    initializeProviders(appModuleParam, analyticsModuleParam, migrationModuleParam, networkModuleParam, okHttpModuleParam, etagModuleParam, reactiveModuleParam, noBackupPreferencesFactoryParam, noBackupPrefsFactoryParam, infoModuleParam, googleSignInModuleParam, authModuleParam, mediaModuleParam, locationModuleParam, apiModuleParam, postModuleParam, userActivityModuleParam, searchModuleParam, balanceModuleParam, commentModuleParam, notificationModuleParam, gamificationModuleParam, friendsModuleParam, handlerFactoryParam, pushNotificationModuleParam, dataSourceParam, notificationServiceFactoryParam, appModule2Param);
  }

  @Override
  public Context getContext() {
    // The scoped Context from id 0, built from the AppModule on the first call.
    return context.get();
  }

  @Override
  public void inject(AppStartReceiver target) {
    // Delegates to injectAppStartReceiver, which fills the receiver in place.
    injectAppStartReceiver(target);
  }

  @Override
  public void inject(FCMMessagingService fcmMessagingService) {
    injectFcmService(fcmMessagingService);
  }

  private AppStartReceiver injectAppStartReceiver(AppStartReceiver instance) {
    // The receiver gets the scoped NotificationServiceStarter (85), the same instance
    // getVersionInfo returns; building it first builds the DelayedRunner (86).
    NotificationReceiverInjector.inject(instance, notificationServiceStarter.get());
    return instance;
  }

  /**
   * The fields are injected in this order. Resolving authRepository first builds the network stack
   * before the other three values are obtained.
   */
  private FCMMessagingService injectFcmService(FCMMessagingService instance) {
    FcmServiceFieldInjector.injectPushNotificationInteractor(instance, authRepository.get());
    FcmServiceFieldInjector.injectPushHandler(instance, pushHandler.get());
    // SelfProfileCache (54) is built over ReactiveStream (55), which comes from the
    // ReactiveModule.
    FcmServiceFieldInjector.injectUserProfileStorage(instance, selfProfileCache.get());
    FcmServiceFieldInjector.injectFcmStorage(instance, sessionRepository.get());
    return instance;
  }

  @Override
  public InfoInteractor getAuthApi() {
    // Only the outer objects are fresh on each call: InfoInteractor, InfoRepository and the
    // InfoApi from newInfoApi are rebuilt, while the ConnectionProvider (2) and the Retrofit (23)
    // behind the API are the shared scoped instances.
    return new InfoInteractor(userRepository.get(), newInfoRepository());
  }

  private SearchApi newSearchApi() {
    // Each call asks SearchApiProvider for a new SearchApi over the shared Retrofit; nothing here
    // keeps it.
    return SearchApiProvider.provide(getRegistrationStore, retrofit.get());
  }

  @Override
  public InAppUpdate getAccountService() {
    // InAppUpdate (95), built on the first call from Context, ConnectivityChecker (93) and
    // VersionPrefs (94).
    return accountService.get();
  }

  @Override
  public RxBus getRxBus() {
    // Returns the field directly, with no provider in between; the same RxBus exists from
    // construction on.
    return rxBus;
  }

  @Override
  public RateLimiter getDataStore() {
    // RateLimiter (9), from the AppModule alone.
    return analyticsStore.get();
  }

  private PushNotificationRepository newPushNotificationUseCase() {
    // Called only from case 22, which its scoped provider runs once, so in practice this
    // repository is built once.
    return new PushNotificationRepository(newPushNotificationApi());
  }

  private RamInfoExtractor newDeviceInfoStore() {
    // A new RamInfoExtractor over the scoped Context, reached only through newRxBus for case 79.
    return new RamInfoExtractor(context.get());
  }

  private RemoteConfigManager newUploadClient() {
    // Built over the scoped remote-config settings (82) and experiment attributes (83), and
    // reached only through newUploadRepository for case 81.
    return new RemoteConfigManager(fetchConfigSettings.get(), experimentAttributes.get());
  }

  private RemoteConfigRepository newUploadRepository() {
    return new RemoteConfigRepository(newUploadClient());
  }

  private SearchRepository newSearchRepository(
  ) {
    // SearchRepository takes both a new SearchApi and a new BalanceApi, so each getSettingsStore
    // call builds two API instances over the one Retrofit.
    return new SearchRepository(newSearchApi(), newBalanceApi());
  }

  @Override
  public PerformanceLoader getNetworkClient2() {
    // PerformanceLoader (79); its first get() builds the DeviceTierClassifier,
    // PerformanceInfoCollector and PerformanceStorage through the new... helpers.
    return playerTierResolver.get();
  }

  private UserActivityApi newUserActivityApi() {
    // A fresh UserActivityApi per call, reached only from case 91.
    return UserActivityApiProvider.provide(appInfo, retrofit.get());
  }

  @Override
  public DebugInteractor getRepositoryProvider() {
    // Each call wraps the shared SharedPreferences (8) in a new DebugInteractor; cases 24 and 26
    // and newUserAgent make their own DebugInteractor the same way.
    return new DebugInteractor(getPrefs.get());
  }

  private UserProfileRepository newUserProfileApi() {
    // Wraps the scoped UserProfileApi (53) in a new UserProfileRepository; called only from case
    // 52.
    return new UserProfileRepository(userProfileApi.get());
  }

  private AuthApi newAuthApi() {
    // A fresh AuthApi per call, reached only through newAuthRepository.
    return AuthApiProvider.provide(getBalanceStore, retrofit.get());
  }

  @Override
  public PushHandler getCacheManager() {
    // PushHandler (88), the same instance the FCM service receives.
    return pushHandler.get();
  }

  @Override
  public ActiveActivityHolder getAppScope() {
    // ActiveActivityHolder (1), shared with the navigator, link handler, screen tracker and push
    // handler cases.
    return injectReceiver.get();
  }

  private AuthRepository newAuthRepository() {
    // Used only by getSessionInteractor, so each AuthInteractor gets its own repository.
    return new AuthRepository(newAuthApi());
  }

  private BalanceApi newBalanceApi() {
    // A fresh BalanceApi per call; newSearchRepository and newBalanceRepository each call it, so
    // they never share one.
    return BalanceApiProvider.provide(balanceModule, retrofit.get());
  }

  @Override
  public DynamicLinkInteractor getLocalDatabase() {
    // DynamicLinkInteractor (78).
    return dynamicLinkInteractor.get();
  }

  @Override
  public UiNotifier getAuthInteractor() {
    // UiNotifier (92); its first build also builds an AuthInteractor through getSessionInteractor.
    return uiNotifier.get();
  }

  @Override
  public SharedPreferences getSharedPreferences() {
    // The scoped SharedPreferences (8).
    return getPrefs.get();
  }

  @Override
  public SearchInteractor getSettingsStore() {
    // A new SearchInteractor and SearchRepository per call; only the ConnectionProvider (2) and
    // Retrofit are shared.
    return new SearchInteractor(userRepository.get(), newSearchRepository());
  }

  @Override
  public StringsProvider getImageLoader() {
    // StringsProvider (4), also given to RemoteConfigFlags (81).
    return getUpdateSettings.get();
  }

  private BalanceRepository newBalanceRepository() {
    // Used only by getTaskRunner, over a fresh BalanceApi.
    return new BalanceRepository(newBalanceApi());
  }

  @Override
  public UserActivityUseCase getSubscriptionClient() {
    // UserActivityUseCase (90), built over UserActivityRepository (91).
    return userActivityInteractor.get();
  }

  public static Builder builder() {
    // The constructor is private, so this is the way to create a component.
    return new Builder();
  }

  @Override
  public AnalyticsTracker getCrashReporter() {
    // AnalyticsTracker (12); its first get() builds the combined API (13) with its four tracker
    // APIs and the screen trackers (20, 21).
    return feedProvider.get();
  }

  @Override
  public AnalyticsScreenTracker getNotificationManager() {
    // AnalyticsScreenTracker (11), built over OpenedFlagsStorage (10) and the AnalyticsTracker
    // (12), so it pulls in that chain too.
    return feedSource.get();
  }

  private CommentApi newCommentApi() {
    // A fresh CommentApi per call, reached only through newCommentRepository for case 71.
    return CommentApiProvider.provide(getMetrics, retrofit.get());
  }

  @Override
  public MediaUploader getMediaUploader() {
    // MediaUploader (73).
    return mediaUploader.get();
  }

  private CommentRepository newCommentRepository() {
    // Reached only from case 71.
    return new CommentRepository(newCommentApi());
  }

  private CommentMediaResolver newCommentSettings() {
    // CommentMediaResolver gets its own MediaUrlBuilder; newPostSettings builds another, so the
    // two never share one.
    return new CommentMediaResolver(newLocalizedStrings());
  }

  @Override
  public GamificationInteractor getClock() {
    // GamificationInteractor (70).
    return gamificationRepository.get();
  }

  @Override
  public PlayerSettingsInteractor getNetworkState() {
    // PlayerSettingsInteractor (80).
    return playerSettingsInteractor.get();
  }

  private DynamicLinkRepository newFeedSettings() {
    // Called only from case 78; the parser is created with each call.
    return new DynamicLinkRepository(new DynamicLinkParser());
  }

  private FriendsApi newFriendsApi() {
    // A fresh FriendsApi per call, reached only from case 77.
    return FriendsApiProvider.provide(getStateStore, retrofit.get());
  }

  private GamificationApi newGamificationApi() {
    // A fresh GamificationApi per call, reached only through newGamificationRepository.
    return GamificationApiProvider.provide(getTimeProvider, retrofit.get());
  }

  private GamificationDataSource newGamificationRepository() {
    // Called only from case 70.
    return new GamificationDataSource(newGamificationApi());
  }

  @Override
  public FriendsViewModel getTimeProvider() {
    // FriendsViewModel (76).
    return friendsViewModel.get();
  }

  @Override
  public AuthInteractor getSessionInteractor() {
    // Only the AuthRepository and AuthApi inside are new; ConnectionProvider (2), AnalyticsTracker
    // (12) and SessionManager (49) are shared. The first call therefore builds the SessionManager
    // chain.
    return new AuthInteractor(userRepository.get(), feedProvider.get(), newAuthRepository(), getSessionChangedInteractor());
  }

  @Override
  public ConnectivityChecker getTokenProvider() {
    // ConnectivityChecker (93), the same instance InAppUpdate (95) receives.
    return localeStorage.get();
  }

  private InfoApi newInfoApi() {
    // A fresh InfoApi per call, reached only through newInfoRepository.
    return InfoApiProvider.provide(getMessageStore, retrofit.get());
  }

  @Override
  public SessionManager getSessionChangedInteractor() {
    // SessionManager (49).
    return sessionManager.get();
  }

  @Override
  public FcmTokenStorage getLogger() {
    // FcmTokenStorage (48), also injected into the FCM service and passed to cases 47 and 49.
    return sessionRepository.get();
  }

  @Override
  public GoogleSignInClient getBillingClient() {
    // Each call asks the provider for a new client, built with the scoped GoogleSignInOptions (72)
    // and Context.
    return GoogleSignInClientProvider.provide(getPromoStore, context.get(), googleSignInOptions.get());
  }

  private InfoRepository newInfoRepository() {
    // Called only by getAuthApi.
    return new InfoRepository(newInfoApi());
  }

  @Override
  public UserProfileViewModel getRouter() {
    // UserProfileViewModel (52).
    return userProfileInteractor.get();
  }

  @Override
  public SessionTracker getConfigProvider() {
    // SessionTracker (62), built over ids 52, 12 and 63.
    return sessionTracker.get();
  }

  /**
   * This is public and not scoped, so each call builds a new FeedPreferences over the shared prefs
   * and ExperimentManager.
   */
  public FeedPreferences newFeedPreferences() {
    return new FeedPreferences(getPrefs.get(), experimentManager.get());
  }

  @Override
  public LocationActivityState getResourceProvider() {
    // A new LocationActivityState, LocationRepository and LocationApi on each call; only the
    // ConnectionProvider (2) and Retrofit are shared.
    return new LocationActivityState(userRepository.get(), newLocationRepository());
  }

  @Override
  public CommentInteractor getPrefsProvider() {
    // CommentInteractor (71).
    return commentInteractor.get();
  }

  @Override
  public SchedulersProvider getSchedulersProvider() {
    // SchedulersProvider (3), shared with CacheClearer (61), PerformanceLoader (79) and case 92.
    return newDeviceId.get();
  }

  @Override
  public CookieSyncManager getCookieSyncManager() {
    // Not scoped: each call hands the AppModule and the scoped Context to the factory again.
    return ProvideCookieSyncManagerFactory.provideCookieSyncManager(injectFcm, context.get());
  }

  @Override
  public PushNotificationInteractor getDeviceInfo() {
    // PushNotificationInteractor (22); the FCM service receives the same instance.
    return authRepository.get();
  }

  @Override
  public InitialProgressInteractor getEventBus() {
    // InitialProgressInteractor (66).
    return initialProgressInteractor.get();
  }

  @Override
  public ConnectionProvider getActivityHolder() {
    // ConnectionProvider (2).
    return userRepository.get();
  }

  @Override
  public ExperimentManager getImageCache() {
    // ExperimentManager (64), the same instance newFeedPreferences passes to each FeedPreferences.
    return experimentManager.get();
  }

  @Override
  public SelfProfileCache getFileStore() {
    // SelfProfileCache (54).
    return selfProfileCache.get();
  }

  @Override
  public NotificationsInteractor getDownloader() {
    // NotificationsInteractor (68).
    return notificationsInteractor.get();
  }

  @Override
  public TutorialManager getAnalyticsSink() {
    // TutorialManager (96).
    return tutorialManager.get();
  }

  @Override
  public CookieManager getCookieManager() {
    // Not scoped: the factory is asked on every call.
    return ProvideCookieManagerFactory.provideCookieManager(injectFcm);
  }

  @Override
  public NotificationServiceStarter getVersionInfo() {
    // NotificationServiceStarter (85), the instance AppStartReceiver receives.
    return notificationServiceStarter.get();
  }

  @Override
  public AppMigrationRunner getMetrics() {
    // AppMigrationRunner (44); the first call builds ids 45, 46 and 47, and through 47 the push
    // interactor (22) and Retrofit.
    return settingsApi.get();
  }

  @Override
  public PlayableBinder getMedi2a() {
    // PlayableBinder (84).
    return playableBinder.get();
  }

  @Override
  public PostFeedPresenter getSyncScheduler() {
    // PostFeedPresenter (57).
    return postFeedPresenter.get();
  }

  @Override
  public BalanceViewModel getTaskRunner() {
    // A new BalanceViewModel, BalanceRepository and BalanceApi on each call; only the
    // ConnectionProvider (2) and Retrofit are shared.
    return new BalanceViewModel(userRepository.get(), newBalanceRepository());
  }

  @Override
  public RemoteConfigFlags getUserRepo() {
    // RemoteConfigFlags (81).
    return remoteConfigFlags.get();
  }

  @Override
  public GlobalNavigator getDialogs() {
    // GlobalNavigator (5).
    return getDisplayTheme.get();
  }

  private void initializeProviders(final AppModule appModuleParam,
                                   final AnalyticsModule analyticsModuleParam,
                                   final MigrationModule migrationModuleParam,
                                   final NetworkModule networkModuleParam,
                                   final OkHttpModule okHttpModuleParam,
                                   final EtagModule etagModuleParam,
                                   final ReactiveModule reactiveModuleParam,
                                   final NoBackupPreferencesFactory noBackupPreferencesFactoryParam,
                                   final NoBackupPrefsFactory noBackupPrefsFactoryParam,
                                   final InfoModule infoModuleParam,
                                   final GoogleSignInModule googleSignInModuleParam,
                                   final AuthModule authModuleParam,
                                   final MediaModule mediaModuleParam,
                                   final LocationModule locationModuleParam,
                                   final ApiModule apiModuleParam,
                                   final PostModule postModuleParam,
                                   final UserActivityModule userActivityModuleParam,
                                   final SearchModule searchModuleParam,
                                   final BalanceModule balanceModuleParam,
                                   final CommentModule commentModuleParam,
                                   final NotificationModule notificationModuleParam,
                                   final GamificationModule gamificationModuleParam,
                                   final FriendsModule friendsModuleParam,
                                   final HandlerFactory handlerFactoryParam,
                                   final PushNotificationModule pushNotificationModuleParam,
                                   final PushModule dataSourceParam,
                                   final NotificationServiceFactory notificationServiceFactoryParam,
                                   final app.di6.AppModule appModule2Param) {
    // Every provider is wrapped in ScopedProvider, so each binding is built at most once per
    // component and later get() calls return the same instance.
    this.context = ScopedProvider.of(new SwitchProvider<Context>(getAppSettings, 0));
    // The order of these assignments matters: a SwitchProvider only reads other provider fields
    // when its get() runs, but each field must be assigned before any get() can reach it. Since
    // nothing calls get() during this method, the ids need not be in ascending order.
    this.injectReceiver = ScopedProvider.of(new SwitchProvider<ActiveActivityHolder>(getAppSettings, 1));
    // ConnectionProvider (2) reads Context (0), assigned above.
    this.userRepository = ScopedProvider.of(new SwitchProvider<ConnectionProvider>(getAppSettings, 2));
    this.newDeviceId = ScopedProvider.of(new SwitchProvider<SchedulersProvider>(getAppSettings, 3));
    this.getUpdateSettings = ScopedProvider.of(new SwitchProvider<StringsProvider>(getAppSettings, 4));
    this.getDisplayTheme = ScopedProvider.of(new SwitchProvider<GlobalNavigator>(getAppSettings, 5));
    this.getSyncStore = ScopedProvider.of(new SwitchProvider<ActivityLinkHandler>(getAppSettings, 6));
    this.alertsProvider = ScopedProvider.of(new SwitchProvider<ImageCompressor>(getAppSettings, 7));
    // SharedPreferences (8) is assigned before the many storage providers below that read it.
    this.getPrefs = ScopedProvider.of(new SwitchProvider<SharedPreferences>(getAppSettings, 8));
    this.analyticsStore = ScopedProvider.of(new SwitchProvider<RateLimiter>(getAppSettings, 9));
    this.getSearchStore = ScopedProvider.of(new SwitchProvider<OpenedFlagsStorage>(getAppSettings, 10));
    // Ids are not in field order: the analytics chain (ids 11 to 21) is assigned leaves first,
    // FirebaseAnalytics (15) before FirebaseApi (14) and the combined provider (13). Changing an
    // id must keep it matched to the case that builds this type.
    this.firebaseAnalytics = ScopedProvider.of(new SwitchProvider<FirebaseAnalytics>(getAppSettings, 15));
    this.crashReporter = ScopedProvider.of(new SwitchProvider<FirebaseApi>(getAppSettings, 14));
    this.eventTracker = ScopedProvider.of(new SwitchProvider<YandexApi>(getAppSettings, 16));
    this.amplitudeClient = ScopedProvider.of(new SwitchProvider<AmplitudeClient>(getAppSettings, 18));
    this.getConfigProvider = ScopedProvider.of(new SwitchProvider<AmplitudeApi>(getAppSettings, 17));
    this.getEventRepository = ScopedProvider.of(new SwitchProvider<MyTrackerApi>(getAppSettings, 19));
    this.commentsProvider = ScopedProvider.of(new SwitchProvider<AnalyticsApi>(getAppSettings, 13));
    this.cacheProvider = ScopedProvider.of(new SwitchProvider<FirebaseScreenTracker>(getAppSettings, 21));
    this.getSessionBus = ScopedProvider.of(new SwitchProvider<ScreenTracker>(getAppSettings, 20));
    this.feedProvider = ScopedProvider.of(new SwitchProvider<AnalyticsTracker>(getAppSettings, 12));
    this.feedSource = ScopedProvider.of(new SwitchProvider<AnalyticsScreenTracker>(getAppSettings, 11));
    // The base-URL pair goes leaves first: UrlProvider (26), then BaseUrlInterceptor (25), which
    // is built over it.
    this.getMediaRepository = ScopedProvider.of(new SwitchProvider<UrlProvider>(getAppSettings, 26));
    this.profileService = ScopedProvider.of(new SwitchProvider<BaseUrlInterceptor>(getAppSettings, 25));
    this.searchStore = ScopedProvider.of(new SwitchProvider<TokenStorage>(getAppSettings, 28));
    this.cacheStore = ScopedProvider.of(new SwitchProvider<InstallationIdStore>(getAppSettings, 29));
    // Interceptor (27) follows the TokenStorage (28) and InstallationIdStore (29) it is built
    // from.
    this.pushService = ScopedProvider.of(new SwitchProvider<Interceptor>(getAppSettings, 27));
    this.requestFactory = ScopedProvider.of(new SwitchProvider<Dispatcher>(getAppSettings, 32));
    this.headerInterceptor = ScopedProvider.of(new SwitchProvider<SimpleCacheFactory>(getAppSettings, 31));
    // CacheInterceptor (30) follows Dispatcher (32) and SimpleCacheFactory (31), both of which its
    // case reads.
    this.authInterceptor = ScopedProvider.of(new SwitchProvider<CacheInterceptor>(getAppSettings, 30));
    this.etagCache = ScopedProvider.of(new SwitchProvider<EtagCache>(getAppSettings, 35));
    this.tokenCache = ScopedProvider.of(new SwitchProvider<EtagStorage>(getAppSettings, 34));
    // EtagInterceptor (33) follows EtagCache (35) and EtagStorage (34).
    this.tokenSource = ScopedProvider.of(new SwitchProvider<EtagInterceptor>(getAppSettings, 33));
    this.retryPolicy = ScopedProvider.of(new SwitchProvider<HttpLoggingInterceptor>(getAppSettings, 36));
    this.clientConfig = ScopedProvider.of(new SwitchProvider<GanderInterceptor>(getAppSettings, 37));
    this.sslSocketFactory = ScopedProvider.of(new SwitchProvider<SSLSocketFactory>(getAppSettings, 39));
    // TlsSocketFactory (38) follows the SSLSocketFactory (39) it wraps.
    this.sslClient = ScopedProvider.of(new SwitchProvider<TlsSocketFactory>(getAppSettings, 38));
    this.trustManager = ScopedProvider.of(new SwitchProvider<X509TrustManager>(getAppSettings, 40));
    this.certificateStore = ScopedProvider.of(new SwitchProvider<ConnectionSpec>(getAppSettings, 41));
    // OkHttpClient (24) comes after every provider its case reads from ids 25 to 41, and Retrofit
    // (23) comes after it and ids 42 and 43.
    this.apiAdapter = ScopedProvider.of(new SwitchProvider<OkHttpClient>(getAppSettings, 24));
    this.jsonParser = ScopedProvider.of(new SwitchProvider<CallAdapterFactory>(getAppSettings, 42));
    this.gsonFactory = ScopedProvider.of(new SwitchProvider<Gson>(getAppSettings, 43));
    this.retrofit = ScopedProvider.of(new SwitchProvider<Retrofit>(getAppSettings, 23));
    // PushNotificationInteractor (22) follows Retrofit, which its push API needs.
    this.authRepository = ScopedProvider.of(new SwitchProvider<PushNotificationInteractor>(getAppSettings, 22));
    this.userApi = ScopedProvider.of(new SwitchProvider<AppLaunchConfigurationStorage>(getAppSettings, 46));
    this.sessionRepository = ScopedProvider.of(new SwitchProvider<FcmTokenStorage>(getAppSettings, 48));
    this.messageApi = ScopedProvider.of(new SwitchProvider<AppMigrationStorage>(getAppSettings, 47));
    this.profileApi = ScopedProvider.of(new SwitchProvider<AppMigrationManager>(getAppSettings, 45));
    // The migration chain goes leaves first: 46, 48, 47, 45, then 44.
    this.settingsApi = ScopedProvider.of(new SwitchProvider<AppMigrationRunner>(getAppSettings, 44));
    this.getGoogleSignInClient = ScopedProvider.of(new SwitchProvider<TutorialStorage>(getAppSettings, 50));
    this.initialProgressStorage = ScopedProvider.of(new SwitchProvider<InitialProgressStorage>(getAppSettings, 51));
    this.userProfileApi = ScopedProvider.of(new SwitchProvider<UserProfileApi>(getAppSettings, 53));
    this.reactiveStream = ScopedProvider.of(new SwitchProvider<ReactiveStream>(getAppSettings, 55));
    this.selfProfileCache = ScopedProvider.of(new SwitchProvider<SelfProfileCache>(getAppSettings, 54));
    this.topPlaceCache = ScopedProvider.of(new SwitchProvider<TopPlaceCache>(getAppSettings, 56));
    // UserProfileViewModel (52) follows ids 53 to 56, which its case reads.
    this.userProfileInteractor = ScopedProvider.of(new SwitchProvider<UserProfileViewModel>(getAppSettings, 52));
    this.postRepository = ScopedProvider.of(new SwitchProvider<PostRepository>(getAppSettings, 58));
    this.displayMetrics = ScopedProvider.of(new SwitchProvider<DisplayMetrics>(getAppSettings, 59));
    this.imageUrlBuilder = ScopedProvider.of(new SwitchProvider<ImageUrlBuilder>(getAppSettings, 60));
    // PostFeedPresenter (57) follows ids 58 to 60.
    this.postFeedPresenter = ScopedProvider.of(new SwitchProvider<PostFeedPresenter>(getAppSettings, 57));
    this.cacheClearer = ScopedProvider.of(new SwitchProvider<CacheClearer>(getAppSettings, 61));
    // SessionManager (49) follows every provider its case reads: ids 28, 50, 51, 52, 57, 22, 31,
    // 61 and 48.
    this.sessionManager = ScopedProvider.of(new SwitchProvider<SessionManager>(getAppSettings, 49));
    this.sessionStorage = ScopedProvider.of(new SwitchProvider<SessionStorage>(getAppSettings, 63));
    this.sessionTracker = ScopedProvider.of(new SwitchProvider<SessionTracker>(getAppSettings, 62));
    this.experimentStorage = ScopedProvider.of(new SwitchProvider<ExperimentStorage>(getAppSettings, 65));
    this.experimentManager = ScopedProvider.of(new SwitchProvider<ExperimentManager>(getAppSettings, 64));
    this.userPrefs = ScopedProvider.of(new SwitchProvider<UserPrefs>(getAppSettings, 67));
    this.initialProgressInteractor = ScopedProvider.of(new SwitchProvider<InitialProgressInteractor>(getAppSettings, 66));
    this.notificationRepository = ScopedProvider.of(new SwitchProvider<NotificationRepository>(getAppSettings, 69));
    this.notificationsInteractor = ScopedProvider.of(new SwitchProvider<NotificationsInteractor>(getAppSettings, 68));
    this.gamificationRepository = ScopedProvider.of(new SwitchProvider<GamificationInteractor>(getAppSettings, 70));
    this.commentInteractor = ScopedProvider.of(new SwitchProvider<CommentInteractor>(getAppSettings, 71));
    this.googleSignInOptions = ScopedProvider.of(new SwitchProvider<GoogleSignInOptions>(getAppSettings, 72));
    this.mediaRepository = ScopedProvider.of(new SwitchProvider<MediaRepository>(getAppSettings, 74));
    this.videoImporter = ScopedProvider.of(new SwitchProvider<VideoImporter>(getAppSettings, 75));
    this.mediaUploader = ScopedProvider.of(new SwitchProvider<MediaUploader>(getAppSettings, 73));
    this.friendsRepository = ScopedProvider.of(new SwitchProvider<FriendsRepository>(getAppSettings, 77));
    this.friendsViewModel = ScopedProvider.of(new SwitchProvider<FriendsViewModel>(getAppSettings, 76));
    this.dynamicLinkInteractor = ScopedProvider.of(new SwitchProvider<DynamicLinkInteractor>(getAppSettings, 78));
    this.playerTierResolver = ScopedProvider.of(new SwitchProvider<PerformanceLoader>(getAppSettings, 79));
    this.playerSettingsInteractor = ScopedProvider.of(new SwitchProvider<PlayerSettingsInteractor>(getAppSettings, 80));
    this.fetchConfigSettings = ScopedProvider.of(new SwitchProvider<FirebaseRemoteConfigSettings>(getAppSettings, 82));
    this.experimentAttributes = ScopedProvider.of(new SwitchProvider<ExperimentAttributes>(getAppSettings, 83));
    // RemoteConfigFlags (81) follows ids 82 and 83, which its case reaches through
    // newUploadClient.
    this.remoteConfigFlags = ScopedProvider.of(new SwitchProvider<RemoteConfigFlags>(getAppSettings, 81));
    this.playableBinder = ScopedProvider.of(new SwitchProvider<PlayableBinder>(getAppSettings, 84));
    this.delayedRunner = ScopedProvider.of(new SwitchProvider<DelayedRunner>(getAppSettings, 86));
    this.notificationServiceStarter = ScopedProvider.of(new SwitchProvider<NotificationServiceStarter>(getAppSettings, 85));
    this.notificationDataRelay = ScopedProvider.of(new SwitchProvider<NotificationDataRelay>(getAppSettings, 87));
    this.eventDispatcher = ScopedProvider.of(new SwitchProvider<EventDispatcher>(getAppSettings, 89));
    this.pushHandler = ScopedProvider.of(new SwitchProvider<PushHandler>(getAppSettings, 88));
    this.userActivityRepository = ScopedProvider.of(new SwitchProvider<UserActivityRepository>(getAppSettings, 91));
    this.userActivityInteractor = ScopedProvider.of(new SwitchProvider<UserActivityUseCase>(getAppSettings, 90));
    this.uiNotifier = ScopedProvider.of(new SwitchProvider<UiNotifier>(getAppSettings, 92));
    this.localeStorage = ScopedProvider.of(new SwitchProvider<ConnectivityChecker>(getAppSettings, 93));
    this.versionPrefs = ScopedProvider.of(new SwitchProvider<VersionPrefs>(getAppSettings, 94));
    this.accountService = ScopedProvider.of(new SwitchProvider<InAppUpdate>(getAppSettings, 95));
    this.tutorialPrefs = ScopedProvider.of(new SwitchProvider<TutorialPrefs>(getAppSettings, 97));
    // The last assignment; ids 0 to 97 are all in use, each by exactly one field.
    this.tutorialManager = ScopedProvider.of(new SwitchProvider<TutorialManager>(getAppSettings, 96));
  }

  private LocationApi newLocationApi() {
    return LocationApiProvider.provide(getPermissionStore, retrofit.get());
  }

  private LocationRepository newLocationRepository() {
    return new LocationRepository(newLocationApi());
  }

  private MediaApi newMediaApi() {
    return MediaApiProvider.provide(mediaModule, retrofit.get());
  }

  private MediaUrlBuilder newLocalizedStrings() {
    return new MediaUrlBuilder(newUserAgent(), displayMetrics.get());
  }

  /**
   * The returned string is built by PathProvider from the network module, with a fresh
   * DebugInteractor each time.
   */
  private String newUserAgent() {
    return PathProvider.provide(getLocationRepository, new DebugInteractor(getPrefs.get()));
  }

  private NotificationApi newNotificationApi() {
    return NotificationApiProvider.provide(getFirebaseSettings, retrofit.get());
  }

  private NotificationTipStorage newPreferenceStore() {
    return new NotificationTipStorage(getPrefs.get());
  }

  private DeviceTierClassifier newEventBus() {
    return new DeviceTierClassifier(newRxBus());
  }

  private PerformanceInfoCollector newRxBus() {
    // RamInfoExtractor needs the application context; the CPU and system extractors take no
    // arguments.
    return new PerformanceInfoCollector(new CpuInfoExtractor(), newDeviceInfoStore(), new SystemInfoExtractor());
  }

  private PerformanceStorage newBadgeStore() {
    return new PerformanceStorage(getPrefs.get());
  }

  private VideoAutoPlaybackSettingStorage newBadgeRepository() {
    return new VideoAutoPlaybackSettingStorage(getPrefs.get());
  }

  private PostApi newPostApi() {
    return PostApiProvider.provide(getMessageCache, retrofit.get());
  }

  private PostMediaProcessor newPostSettings() {
    return new PostMediaProcessor(newLocalizedStrings());
  }

  private PushNotificationApi newPushNotificationApi() {
    return PushNotificationApiProvider.provide(getCommentStore, retrofit.get());
  }

  // Builds each binding by its index; the scoped wrappers cache the result.
  private static final class SwitchProvider<T> implements DependencyProvider<T> {
    /**
     * The component whose fields the cases read; every SwitchProvider gets the same one.
     */
    private final DaggerAppComponent component;

    /**
     * Fixed at construction; selects one case of get().
     */
    private final int id;

    SwitchProvider(DaggerAppComponent component, int id) {
      this.component = component;
      this.id = id;
    }

    @Override
    public T get() {
      // The id picks which binding to build; every id used in initializeProviders must have a case
      // here, and an id with no case fails with an AssertionError on first get(), not at
      // construction.
      switch (id) {
        case 0: 
        // Cases 0 to 6 call the AppModule's factory classes, passing earlier bindings as extra
        // arguments.
        return (T) ProvideContextFactory.provideContext(component.injectFcm);
        case 1: 
        return (T) ProvideApiFactory.provideApi(component.injectFcm);
        case 2: 
        // ConnectionProvider from the AppModule and the scoped Context.
        return (T) ProvideSettingsFactory.provideSettings(component.injectFcm, component.context.get());
        case 3: 
        return (T) ProvideSchedulersProviderFactory.provideSchedulersProvider(component.injectFcm);
        case 4: 
        return (T) ProvideLoggerFactory.provideLogger(component.injectFcm, component.context.get());
        case 5: 
        // GlobalNavigator and the ActivityLinkHandler of case 6 both take ActiveActivityHolder
        // (1).
        return (T) ProvideRepositoryFactory.provideRepository(component.injectFcm, component.context.get(), component.injectReceiver.get());
        case 6: 
        return (T) ProvideNetworkFactory.provideNetwork(component.injectFcm, component.context.get(), component.injectReceiver.get());
        case 7: 
        // ImageCompressor and VideoImporter (75) are each built over the scoped Context.
        return (T) new ImageCompressor(component.context.get());
        case 8: 
        // This is the SharedPreferences that every storage class in this component reads through
        // getPrefs.
        return (T) NoBackupPreferencesModule.provideNoBackupPreferences(component.getAuthProvider, component.context.get());
        case 9: 
        // RateLimiter from the AppModule alone.
        return (T) ProvideStorageFactory.provideStorage(component.injectFcm);
        case 10: 
        // OpenedFlagsStorage over SharedPreferences (8).
        return (T) new OpenedFlagsStorage(component.getPrefs.get());
        case 11: 
        // Reads ids 10 and 12; 12 in turn reads 13 and 20, so a first get() here builds the full
        // analytics chain.
        return (T) new AnalyticsScreenTracker(component.getSearchStore.get(), component.feedProvider.get());
        case 12: 
        return (T) new AnalyticsTracker(component.commentsProvider.get(), component.getSessionBus.get());
        case 13: 
        // Combines the four tracker APIs with ids 14, 16, 17 and 19 into one AnalyticsApi.
        return (T) CombinedAnalyticsProvider.provide(component.getPostStore, component.crashReporter.get(), component.eventTracker.get(), component.getConfigProvider.get(), component.getEventRepository.get());
        case 14: 
        // FirebaseAnalytics (15) is scoped, so this API and the screen tracker of case 21 share
        // one instance.
        return (T) FirebaseApiProvider.provide(component.getPostStore, component.firebaseAnalytics.get());
        case 15: 
        return (T) FirebaseAnalyticsProvider.provide(component.getPostStore, component.context.get());
        case 16: 
        return (T) YandexApiProvider.provide(component.getPostStore);
        case 17: 
        // Built over AmplitudeClient (18).
        return (T) AmplitudeApiProvider.provide(component.getPostStore, component.amplitudeClient.get());
        case 18: 
        return (T) AmplitudeClientProvider.provide(component.getPostStore);
        case 19: 
        return (T) MyTrackerApiProvider.provide(component.getPostStore);
        case 20: 
        // Built over FirebaseScreenTracker (21).
        return (T) ScreenTrackerProvider.provide(component.getPostStore, component.cacheProvider.get());
        case 21: 
        return (T) FirebaseScreenTrackerProvider.provide(component.getPostStore, component.firebaseAnalytics.get(), component.injectReceiver.get());
        case 22: 
        // The first get() builds Retrofit through newPushNotificationUseCase.
        return (T) new PushNotificationInteractor(component.userRepository.get(), component.newPushNotificationUseCase());
        case 23: 
        // Retrofit is built from OkHttpClient (24), which in turn pulls in every interceptor, cache,
        // retry and TLS binding with ids 25 to 41. The first API call therefore builds that whole
        // chain at once.
        return (T) RetrofitProvider.provide(component.getLocationRepository, component.apiAdapter.get(), component.jsonParser.get(), component.gsonFactory.get());
        case 24: 
        // The argument order must match the signature of ServiceProvider.provide; several of these
        // values could fit more than one slot.
        return (T) ServiceProvider.provide(component.getLoginStore, new DebugInteractor(component.getPrefs.get()), component.profileService.get(), component.pushService.get(), component.authInterceptor.get(), component.tokenSource.get(), component.retryPolicy.get(), component.clientConfig.get(), component.sslClient.get(), component.trustManager.get(), component.certificateStore.get());
        case 25: 
        // Built over UrlProvider (26).
        return (T) new BaseUrlInterceptor(component.getMediaRepository.get());
        case 26: 
        // UrlProvider gets its own DebugInteractor plus the same SharedPreferences directly.
        return (T) new UrlProvider(new DebugInteractor(component.getPrefs.get()), component.getPrefs.get());
        case 27: 
        // Built from the OkHttpModule, TokenStorage (28), InstallationIdStore (29) and Context.
        return (T) ClientProvider.provide(component.getLoginStore, component.searchStore.get(), component.cacheStore.get(), component.context.get());
        case 28: 
        return (T) new TokenStorage(component.getPrefs.get());
        case 29: 
        return (T) new InstallationIdStore(component.getPrefs.get());
        case 30: 
        // Ids 30 to 32 are built through the reactive factories on the ReactiveModule instance,
        // and the results are stored as the types the fields declare. The unchecked cast (T) fails
        // only when the field is read, not here.
        return (T) MaybeFactory.toMaybe(component.getLoggedUser, component.headerInterceptor.get(), component.requestFactory.get());
        case 31: 
        return (T) SingleFactory.toSingle(component.getLoggedUser, component.context.get(), component.requestFactory.get());
        case 32: 
        return (T) FlowableFactory.toFlowable(component.getLoggedUser, new RequestConfig());
        case 33: 
        // EtagInterceptor from ConverterProvider over the EtagModule and EtagStorage (34).
        return (T) ConverterProvider.provide(component.getCookieManager, component.tokenCache.get());
        case 34: 
        // EtagStorage from ReverseConverterProvider over EtagCache (35).
        return (T) ReverseConverterProvider.provide(component.getCookieManager, component.etagCache.get());
        case 35: 
        // EtagCache from ContextStoreProvider over the scoped Context.
        return (T) ContextStoreProvider.provide(component.getCookieManager, component.context.get());
        case 36: 
        // HttpLoggingInterceptor from JsonParserProvider, given only the NetworkModule.
        return (T) JsonParserProvider.provide(component.getLocationRepository);
        case 37: 
        // GanderInterceptor from StorageProvider, given the NetworkModule and Context.
        return (T) StorageProvider.provide(component.getLocationRepository, component.context.get());
        case 38: 
        // Wraps the SSLSocketFactory (39) that the NetworkModule supplies.
        return (T) new TlsSocketFactory(component.sslSocketFactory.get());
        case 39: 
        return (T) SslSocketFactoryProvider.provide(component.getLocationRepository);
        case 40: 
        // X509TrustManager from the NetworkModule alone.
        return (T) TrustManagerProvider.provide(component.getLocationRepository);
        case 41: 
        // ConnectionSpec from the NetworkModule alone.
        return (T) HttpClientProvider.provide(component.getLocationRepository);
        case 42: 
        // CallAdapterFactory from RemoteConfigProvider; Retrofit (23) takes it together with
        // OkHttpClient and Gson.
        return (T) RemoteConfigProvider.provide(component.getLocationRepository);
        case 43: 
        // Gson from the NetworkModule alone.
        return (T) GsonProvider.provide(component.getLocationRepository);
        case 44: 
        // AppMigrationRunner over AppMigrationManager (45).
        return (T) new AppMigrationRunner(component.profileApi.get());
        case 45: 
        // The manager takes the launch-configuration storage (46) and the migration storage (47).
        return (T) MigrationManagerProvider.provide(component.getCookieSyncManager, component.userApi.get(), component.messageApi.get());
        case 46: 
        // AppLaunchConfigurationStorage from the MigrationModule and SharedPreferences.
        return (T) MigrationStorageProvider.provide(component.getCookieSyncManager, component.getPrefs.get());
        case 47: 
        // AppMigrationStorage depends on PushNotificationInteractor (22) and FcmTokenStorage (48),
        // so running migrations also starts the network stack behind id 22, which goes through
        // Retrofit.
        return (T) MigrationRegistryProvider.provide(component.getCookieSyncManager, component.authRepository.get(), component.sessionRepository.get());
        case 48: 
        // This case passes getPrefs, which also comes from NoBackupPreferencesModule, but routes
        // it through a different module instance (getLocaleStore).
        return (T) PreferencesProvider.provideStore(component.getLocaleStore, component.getPrefs.get());
        case 49: 
        // SessionManager pulls in many scoped bindings, among them UserProfileViewModel (52) and
        // PostFeedPresenter (57). Any cycle back to sessionManager would recurse inside get() with
        // no guard against it.
        return (T) new SessionManager(component.searchStore.get(), component.getGoogleSignInClient.get(), component.initialProgressStorage.get(), component.userProfileInteractor.get(), component.postFeedPresenter.get(), component.authRepository.get(), component.headerInterceptor.get(), component.cacheClearer.get(), component.sessionRepository.get());
        case 50: 
        // TutorialStorage over SharedPreferences; the field holding it is named
        // getGoogleSignInClient.
        return (T) new TutorialStorage(component.getPrefs.get());
        case 51: 
        return (T) new InitialProgressStorage(component.getPrefs.get());
        case 52: 
        // Reads ids 2, 54, 31, 56 and 12 and the UserProfileApi (53) through newUserProfileApi;
        // its RequestConfig is a new object, separate from the one case 32 gives the Dispatcher.
        return (T) new UserProfileViewModel(component.userRepository.get(), component.newPreferenceStore(), component.newUserProfileApi(), component.selfProfileCache.get(), component.headerInterceptor.get(), new RequestConfig(), component.topPlaceCache.get(), component.feedProvider.get());
        case 53: 
        // The only API interface held as a scoped binding; the other APIs are built per call by
        // the new...Api helpers.
        return (T) UserProfileApiProvider.provide(component.getBadgeCount, component.retrofit.get());
        case 54: 
        // SelfProfileCache and TopPlaceCache (56) share the ReactiveStream (55).
        return (T) SelfProfileCacheProvider.provide(component.getBadgeCount, component.context.get(), component.reactiveStream.get());
        case 55: 
        // ReactiveStream from ObservableFactory over the ReactiveModule.
        return (T) ObservableFactory.toObservable(component.getLoggedUser);
        case 56: 
        return (T) TopPlaceCacheProvider.provide(component.getBadgeCount, component.context.get(), component.reactiveStream.get());
        case 57: 
        // The presenter gets one FeedPreferences and one PostMediaProcessor, made when this case
        // runs, plus the scoped bindings 2, 58, 50, 52, 12 and 60.
        return (T) new PostFeedPresenter(component.userRepository.get(), component.postRepository.get(), component.newFeedPreferences(), component.getGoogleSignInClient.get(), component.userProfileInteractor.get(), component.feedProvider.get(), component.newPostSettings(), component.imageUrlBuilder.get());
        case 58: 
        return (T) new PostRepository(component.newPostApi());
        case 59: 
        // DisplayMetrics from the AppModule and Context, shared by ImageUrlBuilder (60) and every
        // MediaUrlBuilder.
        return (T) ProvideDisplayMetricsFactory.provideDisplayMetrics(component.injectFcm, component.context.get());
        case 60: 
        return (T) new ImageUrlBuilder(component.displayMetrics.get());
        case 61: 
        // CacheClearer gets the SchedulersProvider (3) and Context.
        return (T) new CacheClearer(component.newDeviceId.get(), component.context.get());
        case 62: 
        // SessionTracker reads UserProfileViewModel (52), AnalyticsTracker (12) and SessionStorage
        // (63).
        return (T) new SessionTracker(component.userProfileInteractor.get(), component.feedProvider.get(), component.sessionStorage.get());
        case 63: 
        return (T) new SessionStorage(component.getPrefs.get());
        case 64: 
        return (T) new ExperimentManager(component.experimentStorage.get());
        case 65: 
        // ExperimentStorage from ProvideSessionFactory over the app.di6 AppModule.
        return (T) ProvideSessionFactory.provideSession(component.getCookieStore);
        case 66: 
        // Reads InitialProgressStorage (51) and UserPrefs (67).
        return (T) new InitialProgressInteractor(component.initialProgressStorage.get(), component.userPrefs.get());
        case 67: 
        return (T) new UserPrefs(component.getPrefs.get());
        case 68: 
        // The third argument is TutorialStorage (50), held in the field named
        // getGoogleSignInClient.
        return (T) new NotificationsInteractor(component.userRepository.get(), component.notificationRepository.get(), component.getGoogleSignInClient.get());
        case 69: 
        return (T) new NotificationRepository(component.newNotificationApi());
        case 70: 
        // The repository and its GamificationApi are built fresh when this case runs.
        return (T) new GamificationInteractor(component.userRepository.get(), component.newGamificationRepository());
        case 71: 
        // CommentInteractor gets a fresh repository and media resolver, each built once since the
        // scoped provider runs this case once.
        return (T) new CommentInteractor(component.userRepository.get(), component.newCommentRepository(), component.feedProvider.get(), component.newCommentSettings());
        case 72: 
        // GoogleSignInOptions from the GoogleSignInModule and Context; getBillingClient reuses
        // this instance.
        return (T) GoogleSignInOptionsProvider.provide(component.getPromoStore, component.context.get());
        case 73: 
        // MediaUploader reads ids 2, 74, 7, 75 and 60.
        return (T) new MediaUploader(component.userRepository.get(), component.mediaRepository.get(), component.alertsProvider.get(), component.videoImporter.get(), component.imageUrlBuilder.get());
        case 74: 
        return (T) new MediaRepository(component.newMediaApi());
        case 75: 
        return (T) new VideoImporter(component.context.get());
        case 76: 
        return (T) new FriendsViewModel(component.userRepository.get(), component.friendsRepository.get(), component.feedProvider.get());
        case 77: 
        return (T) new FriendsRepository(component.newFriendsApi());
        case 78: 
        return (T) new DynamicLinkInteractor(component.newFeedSettings());
        case 79: 
        // PerformanceLoader takes a DeviceTierClassifier over a new PerformanceInfoCollector, the
        // SchedulersProvider (3) and a new PerformanceStorage over the shared preferences.
        return (T) new PerformanceLoader(component.newEventBus(), component.newDeviceId.get(), component.newBadgeStore());
        case 80: 
        // Takes a new VideoAutoPlaybackSettingStorage and the ConnectionProvider (2).
        return (T) new PlayerSettingsInteractor(component.newBadgeRepository(), component.userRepository.get());
        case 81: 
        // Takes a new RemoteConfigRepository and the StringsProvider (4).
        return (T) new RemoteConfigFlags(component.newUploadRepository(), component.getUpdateSettings.get());
        case 82: 
        return (T) ProvideConfigFactory.provideConfig(component.getCookieStore);
        case 83: 
        // ExperimentAttributes from ProvideClientFactory with Context; each RemoteConfigManager
        // built by newUploadClient receives it.
        return (T) ProvideClientFactory.provideClient(component.getCookieStore, component.context.get());
        case 84: 
        // The only PlayerPool this component creates is made here and handed to the scoped
        // PlayableBinder.
        return (T) new PlayableBinder(new PlayerPool(), PlayerHandlerProvider.provide(component.getPreferenceStore));
        case 85: 
        // Built from the NotificationServiceFactory, the DelayedRunner (86) and Context.
        return (T) NotificationServiceStarterProvider.provide(component.getPlaybackStore, component.delayedRunner.get(), component.context.get());
        case 86: 
        return (T) HandlerProvider.provide(component.getPlaybackStore);
        case 87: 
        return (T) ClientProviderFactory.provideClient(component.dataSource);
        case 88: 
        // PushHandler combines ActiveActivityHolder (1), EventDispatcher (89) and
        // NotificationDataRelay (87) through the PushModule.
        return (T) RepositoryProviderFactory.provideRepository(component.dataSource, component.injectReceiver.get(), component.eventDispatcher.get(), component.notificationDataRelay.get());
        case 89: 
        return (T) ConfigProviderFactory.provideConfig(component.dataSource);
        case 90: 
        return (T) new UserActivityUseCase(component.userActivityRepository.get());
        case 91: 
        // UserActivityRepository over a fresh UserActivityApi.
        return (T) new UserActivityRepository(component.newUserActivityApi());
        case 92: 
        // This case calls getSessionInteractor(), which builds a new AuthInteractor on every call,
        // and also reads sessionManager. The UiNotifier is scoped, so that AuthInteractor is built
        // only once, on the first get().
        return (T) ProvideEventBusFactory.provideEventBus(component.injectFcm, component.getSessionInteractor(), component.newDeviceId.get(), component.searchStore.get(), component.sessionManager.get());
        case 93: 
        // ConnectivityChecker over the scoped Context.
        return (T) new ConnectivityChecker(component.context.get());
        case 94: 
        return (T) new VersionPrefs(component.context.get(), component.getPrefs.get());
        case 95: 
        // InAppUpdate reads Context, ConnectivityChecker (93) and VersionPrefs (94).
        return (T) new InAppUpdate(component.context.get(), component.localeStorage.get(), component.versionPrefs.get());
        case 96: 
        // TutorialManager reads Context, TutorialPrefs (97) and SelfProfileCache (54).
        return (T) new TutorialManager(component.context.get(), component.tutorialPrefs.get(), component.selfProfileCache.get());
        case 97: 
        return (T) new TutorialPrefs(component.getPrefs.get());
        default: 
        // Thrown for an id with no case; the message is the id.
        throw new AssertionError(id);
      }
    }
  }

  /**
   * Collects modules before the component exists; every field starts null, and build() fills any
   * that are still null.
   */
  public final static class Builder {
    private AppModule appModule;

    private AnalyticsModule analyticsModule;

    private MigrationModule migrationModule;

    private NetworkModule networkModule;

    private OkHttpModule okHttpModule;

    private EtagModule etagModule;

    private ReactiveModule reactiveModule;

    private NoBackupPreferencesFactory noBackupPreferencesFactory;

    private NoBackupPrefsFactory noBackupPrefsFactory;

    private InfoModule infoModule;

    private GoogleSignInModule googleSignInModule;

    private AuthModule authModule;

    private MediaModule mediaModule;

    private LocationModule locationModule;

    private ApiModule apiModule;

    private PostModule postModule;

    private UserActivityModule userActivityModule;

    private SearchModule searchModule;

    private BalanceModule balanceModule;

    private CommentModule commentModule;

    private NotificationModule notificationModule;

    private GamificationModule gamificationModule;

    private FriendsModule friendsModule;

    private HandlerFactory handlerFactory;

    private PushNotificationModule pushNotificationModule;

    private PushModule pushModule;

    private NotificationServiceFactory notificationServiceFactory;

    private app.di6.AppModule appModule2;

    /**
     * Private; builder() is the way to get one.
     */
    private Builder() {
    }

    /**
     * Passing null here throws at once, through Preconditions.checkNotNull, instead of silently
     * falling back to a default in build().
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Any module left unset is created with its no-arg constructor. Only appModule can be
     * supplied, and it is checked for null when it is set.
     */
    public AppComponent build() {
      // A module set through appModule() is kept; only a still-null field gets a new instance.
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      if (analyticsModule == null) {
        this.analyticsModule = new AnalyticsModule();
      }
      if (migrationModule == null) {
        this.migrationModule = new MigrationModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (okHttpModule == null) {
        this.okHttpModule = new OkHttpModule();
      }
      if (etagModule == null) {
        this.etagModule = new EtagModule();
      }
      if (reactiveModule == null) {
        this.reactiveModule = new ReactiveModule();
      }
      if (noBackupPreferencesFactory == null) {
        this.noBackupPreferencesFactory = new NoBackupPreferencesFactory();
      }
      if (noBackupPrefsFactory == null) {
        this.noBackupPrefsFactory = new NoBackupPrefsFactory();
      }
      if (infoModule == null) {
        this.infoModule = new InfoModule();
      }
      if (googleSignInModule == null) {
        this.googleSignInModule = new GoogleSignInModule();
      }
      if (authModule == null) {
        this.authModule = new AuthModule();
      }
      if (mediaModule == null) {
        this.mediaModule = new MediaModule();
      }
      if (locationModule == null) {
        this.locationModule = new LocationModule();
      }
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      if (postModule == null) {
        this.postModule = new PostModule();
      }
      if (userActivityModule == null) {
        this.userActivityModule = new UserActivityModule();
      }
      if (searchModule == null) {
        this.searchModule = new SearchModule();
      }
      if (balanceModule == null) {
        this.balanceModule = new BalanceModule();
      }
      if (commentModule == null) {
        this.commentModule = new CommentModule();
      }
      if (notificationModule == null) {
        this.notificationModule = new NotificationModule();
      }
      if (gamificationModule == null) {
        this.gamificationModule = new GamificationModule();
      }
      if (friendsModule == null) {
        this.friendsModule = new FriendsModule();
      }
      if (handlerFactory == null) {
        this.handlerFactory = new HandlerFactory();
      }
      if (pushNotificationModule == null) {
        this.pushNotificationModule = new PushNotificationModule();
      }
      if (pushModule == null) {
        this.pushModule = new PushModule();
      }
      if (notificationServiceFactory == null) {
        this.notificationServiceFactory = new NotificationServiceFactory();
      }
      // app.di6.AppModule is a different class from the AppModule above.
      if (appModule2 == null) {
        this.appModule2 = new app.di6.AppModule();
      }
      // Arguments are positional and follow the constructor's parameter order; pushModule fills
      // the dataSourceParam slot. Each build() makes a new component, but modules stored on this
      // builder are reused by every later build().
      return new DaggerAppComponent(appModule, analyticsModule, migrationModule, networkModule, okHttpModule, etagModule, reactiveModule, noBackupPreferencesFactory, noBackupPrefsFactory, infoModule, googleSignInModule, authModule, mediaModule, locationModule, apiModule, postModule, userActivityModule, searchModule, balanceModule, commentModule, notificationModule, gamificationModule, friendsModule, handlerFactory, pushNotificationModule, pushModule, notificationServiceFactory, appModule2);
    }
  }
}
