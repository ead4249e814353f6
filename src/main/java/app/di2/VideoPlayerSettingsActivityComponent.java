package app.di2;

import app.core2.AppComponent;
import app.debounce.MessageErrorDebouncerFactory;
import app.debounce.MessageErrorDebouncerProvider;
import app.di.CacheProvider;
import app.di.NetworkStateMapperProvider;
import app.di.PlayerSettingsInteractorProvider;
import app.di.ScreenEventDelegateManagerProvider;
import app.di.ScreenModule;
import app.di.ScreenSubscriberProvider;
import app.di.StorageProvider;
import app.di.TertiaryServiceProvider;
import app.di.VideoPlayerSettingsInteractorProvider;
import app.di.VideoPlayerSettingsPresenterProvider;
import app.di.VideoPlayerSettingsRouterProvider;
import app.di.VideoPlayerSettingsStateProvider;
import app.di.support.DoubleCheck;
import app.di.support.Preconditions;
import app.eventdelegate.ScreenEventDelegate;
import app.eventhandling.ScreenEventHandler;
import app.eventmanager.ScreenEventDelegateManager;
import app.navigator.ActivityNavigator;
import app.playbackholder.PlaybackSettingsHolder;
import app.player2.AutoPlaybackSettings;
import app.player2.PlaybackMappings;
import app.player2.PlayerMiddleware;
import app.player2.VideoPlayerSettingsInjector;
import app.playersettings.PlayerSettingsInteractor;
import app.ru.surfstudio.android.core.ui.state.ScreenState;
import app.settingsinteractor.VideoPlayerSettingsInteractor;
import app.settingsrouting.NetworkStateMapper;
import app.settingsrouting.VideoPlayerSettingsRouter;
import app.settingsstate.VideoPlayerSettingsState;
import app.settingsstorage.SettingsStorage;
import app.settingsvalue.SettingsValue;
import app.snackbar.SnackbarShower;
import is.mdk.app.f_profile.settings.video_player.VideoPlayerSettingsActivityView;
import my.DependencyProvider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VideoPlayerSettingsActivityComponent implements VideoPlayerSettingsComponent {
  // Self-reference read by every SwitchProvider when get() runs.
  private final VideoPlayerSettingsActivityComponent videoPlayerSettingsActivityComponent = this;

  private DependencyProvider<ScreenEventDelegate> dependencyProvider;

  private DependencyProvider<ScreenEventHandler> presenterProvider;

  private DependencyProvider<ScreenEventDelegateManager> apiProvider;

  private DependencyProvider<VideoPlayerSettingsState> videoPlayerSettingsStateProvider;

  private DependencyProvider<ScreenState> settingsProvider;

  private DependencyProvider<ActivityNavigator> userProvider;

  private DependencyProvider<VideoPlayerSettingsRouter> routerProvider;

  private DependencyProvider<NetworkStateMapper> networkStateMapperProvider;

  private DependencyProvider<SettingsStorage> settingsStorageProvider;

  private DependencyProvider<PlaybackSettingsHolder<SettingsValue>> playbackSettingsHolderProvider;

  private DependencyProvider<AutoPlaybackSettings> autoPlaybackSettingsProvider;

  private DependencyProvider<VideoPlayerSettingsInteractor> interactorProvider;

  private DependencyProvider<SnackbarShower> repositoryProvider;

  private DependencyProvider<PlayerSettingsInteractor> playerSettingsInteractorProvider;

  private DependencyProvider<PlayerMiddleware> playerMiddlewareProvider;

  private DependencyProvider<PlaybackMappings> playbackMappingsProvider;

  private DependencyProvider<Object> viewModelProvider;

  private final AppComponent appComponent;

  private final MessageErrorDebouncerFactory dataModule;

  private final ScreenModule presenterModule;

  private final VideoPlayerSettingsModule videoPlayerSettingsModule;

  // Fields are set before initialize() because the providers read them lazily.
  private VideoPlayerSettingsActivityComponent(ScreenModule presenterModuleParam,
      MessageErrorDebouncerFactory dataModuleParam,
      VideoPlayerSettingsModule videoPlayerSettingsModuleParam, AppComponent appComponentParam) {

    this.videoPlayerSettingsModule = videoPlayerSettingsModuleParam;
        this.presenterModule = presenterModuleParam;
        this.appComponent = appComponentParam;
        this.dataModule = dataModuleParam;
        initialize(presenterModuleParam, dataModuleParam, videoPlayerSettingsModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  // Registers ids 0 to 16 in an order unrelated to their dependencies. This is valid only because
  // resolution waits for get(), so no provider may be called before this method finishes.
  @SuppressWarnings("unchecked")
  private void initialize(final ScreenModule presenterModuleParam,
      final MessageErrorDebouncerFactory dataModuleParam,
      final VideoPlayerSettingsModule videoPlayerSettingsModuleParam,
      final AppComponent appComponentParam) {

    this.presenterProvider = DoubleCheck.provider(new SwitchProvider<>(videoPlayerSettingsActivityComponent, 2));

    this.dependencyProvider = DoubleCheck.provider(new SwitchProvider<>(videoPlayerSettingsActivityComponent, 4));

    this.apiProvider = DoubleCheck.provider(new SwitchProvider<>(videoPlayerSettingsActivityComponent, 3));

    this.videoPlayerSettingsStateProvider = DoubleCheck.provider(new SwitchProvider<>(videoPlayerSettingsActivityComponent, 5));

    this.settingsProvider = DoubleCheck.provider(new SwitchProvider<>(videoPlayerSettingsActivityComponent, 13));

    this.userProvider = DoubleCheck.provider(new SwitchProvider<>(videoPlayerSettingsActivityComponent, 15));

    this.routerProvider = DoubleCheck.provider(new SwitchProvider<>(videoPlayerSettingsActivityComponent, 9));

    this.networkStateMapperProvider = DoubleCheck.provider(new SwitchProvider<>(videoPlayerSettingsActivityComponent, 10));

    this.settingsStorageProvider = DoubleCheck.provider(new SwitchProvider<>(videoPlayerSettingsActivityComponent, 1));

    this.playbackSettingsHolderProvider = DoubleCheck.provider(new SwitchProvider<>(videoPlayerSettingsActivityComponent, 0));

    this.autoPlaybackSettingsProvider = DoubleCheck.provider(new SwitchProvider<>(videoPlayerSettingsActivityComponent, 6));

    this.interactorProvider = DoubleCheck.provider(new SwitchProvider<>(videoPlayerSettingsActivityComponent, 8));

    this.repositoryProvider = DoubleCheck.provider(new SwitchProvider<>(videoPlayerSettingsActivityComponent, 14));

    this.playerSettingsInteractorProvider = DoubleCheck.provider(new SwitchProvider<>(videoPlayerSettingsActivityComponent, 12));

    this.playerMiddlewareProvider = DoubleCheck.provider(new SwitchProvider<>(videoPlayerSettingsActivityComponent, 11));

    this.playbackMappingsProvider = DoubleCheck.provider(new SwitchProvider<>(videoPlayerSettingsActivityComponent, 16));

    this.viewModelProvider = DoubleCheck.provider(new SwitchProvider<>(videoPlayerSettingsActivityComponent, 7));
  }

  // The holder (id 0) and the auto-playback settings (id 6) come from the same providers that the
  // view model (id 7) uses.
  private VideoPlayerSettingsActivityView injectVideoPlayerSettingsActivityView(
      VideoPlayerSettingsActivityView instance) {
    VideoPlayerSettingsInjector.injectSettingsHolder(instance, playbackSettingsHolderProvider.get());
    VideoPlayerSettingsInjector.injectAutoPlaybackSettings(instance, autoPlaybackSettingsProvider.get());
    return instance;
  }

  // Returned as Object. Building it resolves id 7, which needs ids 8, 0, 11, 6 and 16 and their
  // own chains.
  @Override
  public Object provideViewModel() {
    return viewModelProvider.get();
  }

  @Override
  public void inject(VideoPlayerSettingsActivityView videoPlayerSettingsActivityView) {
    injectVideoPlayerSettingsActivityView(videoPlayerSettingsActivityView);
  }

  // One case per id. A new dependency needs a case here and a field assignment in initialize().
  private static final class SwitchProvider<T> implements DependencyProvider<T> {
    private final VideoPlayerSettingsActivityComponent videoPlayerSettingsActivityComponent;

    private final int id;

    SwitchProvider(VideoPlayerSettingsActivityComponent videoPlayerSettingsActivityComponent,
        int id) {
      this.videoPlayerSettingsActivityComponent = videoPlayerSettingsActivityComponent;
      this.id = id;
    }

    @Override
    public T get() {
      switch (id) {
        // The holder is built from id 1, which needs the event handler (2), the manager (3, which
        // needs 4) and the screen state (5).
        case 0: return (T) PlaybackSettingsHolderFactory.provide(videoPlayerSettingsActivityComponent.videoPlayerSettingsModule, videoPlayerSettingsActivityComponent.settingsStorageProvider.get());

        // Despite the provider's name, this result is stored in settingsStorageProvider and is
        // what the holder in id 0 depends on.
        case 1: return (T) VideoPlayerSettingsPresenterProvider.provide(videoPlayerSettingsActivityComponent.presenterModule, videoPlayerSettingsActivityComponent.presenterProvider.get(), videoPlayerSettingsActivityComponent.apiProvider.get(), videoPlayerSettingsActivityComponent.videoPlayerSettingsStateProvider.get());

        case 2: return (T) StorageProvider.provide(videoPlayerSettingsActivityComponent.presenterModule, Preconditions.checkNotNullFromComponent(videoPlayerSettingsActivityComponent.appComponent.getStorage()));

        case 3: return (T) ScreenEventDelegateManagerProvider.provide(videoPlayerSettingsActivityComponent.presenterModule, videoPlayerSettingsActivityComponent.dependencyProvider.get());

        case 4: return (T) CacheProvider.provide(videoPlayerSettingsActivityComponent.presenterModule, Preconditions.checkNotNullFromComponent(videoPlayerSettingsActivityComponent.appComponent.getStorage()));

        case 5: return (T) VideoPlayerSettingsStateProvider.provide(videoPlayerSettingsActivityComponent.presenterModule);

        case 6: return (T) new AutoPlaybackSettings();

        // The view model's inputs are the interactor (8, which needs 3 and 9), the holder (0), the
        // middleware (11), the auto-playback settings (6) and the mappings (16).
        case 7: return (T) VideoPlayerSettingsViewModelFactory.provide(videoPlayerSettingsActivityComponent.videoPlayerSettingsModule, videoPlayerSettingsActivityComponent.interactorProvider.get(), videoPlayerSettingsActivityComponent.playbackSettingsHolderProvider.get(), videoPlayerSettingsActivityComponent.playerMiddlewareProvider.get(), videoPlayerSettingsActivityComponent.autoPlaybackSettingsProvider.get(), videoPlayerSettingsActivityComponent.playbackMappingsProvider.get());

        case 8: return (T) VideoPlayerSettingsInteractorProvider.provide(videoPlayerSettingsActivityComponent.presenterModule, videoPlayerSettingsActivityComponent.apiProvider.get(), videoPlayerSettingsActivityComponent.routerProvider.get());

        // The router needs the mapper from id 10, which in turn depends on the manager from id 3.
        case 9: return (T) VideoPlayerSettingsRouterProvider.provide(videoPlayerSettingsActivityComponent.presenterModule, videoPlayerSettingsActivityComponent.networkStateMapperProvider.get());

        case 10: return (T) NetworkStateMapperProvider.provide(videoPlayerSettingsActivityComponent.presenterModule, videoPlayerSettingsActivityComponent.apiProvider.get());

        // The middleware needs id 12 (which needs 13, and 13 needs 14), the network state from
        // AppComponent, id 6 and id 15.
        case 11: return (T) new PlayerMiddleware(videoPlayerSettingsActivityComponent.playerSettingsInteractorProvider.get(), Preconditions.checkNotNullFromComponent(videoPlayerSettingsActivityComponent.appComponent.getNetworkState()), videoPlayerSettingsActivityComponent.autoPlaybackSettingsProvider.get(), videoPlayerSettingsActivityComponent.userProvider.get());

        case 12: return (T) PlayerSettingsInteractorProvider.provide(videoPlayerSettingsActivityComponent.presenterModule, Preconditions.checkNotNullFromComponent(videoPlayerSettingsActivityComponent.appComponent.getSchedulersProvider()), videoPlayerSettingsActivityComponent.settingsProvider.get());

        case 13: return (T) MessageErrorDebouncerProvider.provide(videoPlayerSettingsActivityComponent.dataModule, videoPlayerSettingsActivityComponent.repositoryProvider.get(), Preconditions.checkNotNullFromComponent(videoPlayerSettingsActivityComponent.appComponent.getDataStore()), Preconditions.checkNotNullFromComponent(videoPlayerSettingsActivityComponent.appComponent.getTertiaryService()));

        case 14: return (T) TertiaryServiceProvider.provide(videoPlayerSettingsActivityComponent.presenterModule, Preconditions.checkNotNullFromComponent(videoPlayerSettingsActivityComponent.appComponent.getTertiaryService()));

        case 15: return (T) ScreenSubscriberProvider.provide(videoPlayerSettingsActivityComponent.presenterModule, Preconditions.checkNotNullFromComponent(videoPlayerSettingsActivityComponent.appComponent.getTertiaryService()), videoPlayerSettingsActivityComponent.apiProvider.get());

        case 16: return (T) new PlaybackMappings();

        // Reached only for ids outside 0 to 16.
        default: throw new AssertionError(id);
      }
    }
  }

  // There is no setter for the data module, so build() always uses a new
  // MessageErrorDebouncerFactory.
  public static final class Builder {
    private ScreenModule presenterModule;

    private MessageErrorDebouncerFactory dataModule;

    private VideoPlayerSettingsModule videoPlayerSettingsModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder setPresenterModule(ScreenModule presenterModule) {
      this.presenterModule = Preconditions.checkNotNull(presenterModule);
      return this;
    }

    /**
     * Missing modules get new default instances. Only the AppComponent is required, and a missing
     * one fails in checkBuilderRequirement.
     */
    public VideoPlayerSettingsComponent build() {
      if (presenterModule == null) {
        this.presenterModule = new ScreenModule();
      }
      if (dataModule == null) {
        this.dataModule = new MessageErrorDebouncerFactory();
      }
      if (videoPlayerSettingsModule == null) {
        this.videoPlayerSettingsModule = new VideoPlayerSettingsModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new VideoPlayerSettingsActivityComponent(presenterModule, dataModule, videoPlayerSettingsModule, appComponent);
    }

    public Builder setVideoPlayerSettingsModule(VideoPlayerSettingsModule videoPlayerSettingsModule)
    {
      this.videoPlayerSettingsModule = Preconditions.checkNotNull(videoPlayerSettingsModule);
      return this;
    }
  }
}
