/*
 * Wires the video player settings screen. It injects an event hub and AutoPlaybackSettings into a
 * VideoPlayerSettingsActivityView and returns a screen binder from getScreenRouter. Eleven
 * provider fields each wrap a SwitchProvider keyed by a sparse set of ids (0, 1, 3, 4, 6, 7, 8,
 * 11, 14, 15, 16), and branches fetch one another through those fields. The binder under id 7 is
 * the widest node, pulling the hub, middleware, playback settings, binder dependency and
 * PlayerBinder. A Builder defaults the modules, requires an AppComponent and calls the private
 * constructor.
 */
package app.di2;

import app.core2.AppComponent;
import app.debounce.MessageErrorDebouncerFactory;
import app.di.ActivityRouterFactory;
import app.di.LifecycleSubscriptionHandlerFactory;
import app.di.ScreenEventDelegateManagerFactory;
import app.di.ScreenModule;
import app.di.support.ScopedProvider;
import app.di.support.Preconditions;
import app.di2.VideoPlayerSettingsScreen.VideoPlayerSettingsComponent;
import app.di2.VideoPlayerSettingsScreen.VideoPlayerSettingsModule;
import app.middleware.ScreenMiddlewareDependency;
import app.performance.PlayerSettingsInteractor;
import app.player2.AutoPlaybackSettings;
import app.player2.PlayerBinder;
import app.player2.PlayerMiddleware;
import binder.ScreenStateBinderDependency;
import eventhub.EventHub;
import eventhub.dependency.EventHubDependency;
import is.mdk.app.f_profile.settings.video_player.VideoPlayerSettingsActivityView;
import navigation.ActivityNavigator;
import playerevent.PlayerEvent;
import ru.surfstudio.android.core.ui.event.ScreenEventDelegateManager;
import my.DependencyProvider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VideoPlayerSettingsActivityComponent implements VideoPlayerSettingsComponent {
  // Lets the nested SwitchProvider read the private provider, module and AppComponent fields.
  private final VideoPlayerSettingsActivityComponent videoPlayerSettingsActivityComponent = this;

  // Id mapping from initialize: hubProvider 0, settingsProvider 1, apiProvider 3,
  // dependencyProvider 4, autoPlaybackSettingsProvider 6, viewModelProvider 7, interactorProvider
  // 8, playerMiddlewareProvider 11, repositoryProvider 14, userProvider 15,
  // playbackMappingsProvider 16. Go by each field's type, not its name.
  private DependencyProvider<scope.Companion> dependencyProvider;

  private DependencyProvider<ScreenEventDelegateManager> apiProvider;

  private DependencyProvider<EventHubDependency> settingsProvider;

  private DependencyProvider<EventHub<PlayerEvent>> hubProvider;

  private DependencyProvider<ActivityNavigator> userProvider;

  private DependencyProvider<AutoPlaybackSettings> autoPlaybackSettingsProvider;

  private DependencyProvider<ScreenStateBinderDependency> interactorProvider;

  private DependencyProvider<ScreenMiddlewareDependency> repositoryProvider;

  private DependencyProvider<PlayerMiddleware> playerMiddlewareProvider;

  private DependencyProvider<PlayerBinder> playbackMappingsProvider;

  // Declared as Object; it holds whatever createScreenBinder returns in case 7, and
  // getScreenRouter hands that value out.
  private DependencyProvider<Object> viewModelProvider;

  // Read by case 4 (storage), case 11 (network state) and case 15 (activity provider), each
  // through checkComponentNotNull.
  private final AppComponent appComponent;

  private final MessageErrorDebouncerFactory dataModule;

  private final ScreenModule presenterModule;

  // The only source of the hub (case 0) and the screen binder (case 7).
  private final VideoPlayerSettingsModule videoPlayerSettingsModule;

  private VideoPlayerSettingsActivityComponent(ScreenModule presenterModuleParam,
      MessageErrorDebouncerFactory dataModuleParam,
      VideoPlayerSettingsModule videoPlayerSettingsModuleParam, AppComponent appComponentParam) {

    // Field assignment order has no effect, since nothing reads these fields until a provider's
    // get() runs after construction.
    this.videoPlayerSettingsModule = videoPlayerSettingsModuleParam;
        this.presenterModule = presenterModuleParam;
        this.appComponent = appComponentParam;
        this.dataModule = dataModuleParam;
        initialize(presenterModuleParam, dataModuleParam, videoPlayerSettingsModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ScreenModule presenterModuleParam,
      final MessageErrorDebouncerFactory dataModuleParam,
      final VideoPlayerSettingsModule videoPlayerSettingsModuleParam,
      final AppComponent appComponentParam) {

    // Ids are assigned out of order and with gaps; only the pairing of each field with its case in
    // get() matters, and every field must be set before the first injectMembers or getScreenRouter
    // call.
    this.dependencyProvider = ScopedProvider.of(new SwitchProvider<>(videoPlayerSettingsActivityComponent, 4));

    this.apiProvider = ScopedProvider.of(new SwitchProvider<>(videoPlayerSettingsActivityComponent, 3));

    this.settingsProvider = ScopedProvider.of(new SwitchProvider<>(videoPlayerSettingsActivityComponent, 1));

    this.hubProvider = ScopedProvider.of(new SwitchProvider<>(videoPlayerSettingsActivityComponent, 0));

    this.userProvider = ScopedProvider.of(new SwitchProvider<>(videoPlayerSettingsActivityComponent, 15));

    this.autoPlaybackSettingsProvider = ScopedProvider.of(new SwitchProvider<>(videoPlayerSettingsActivityComponent, 6));

    this.interactorProvider = ScopedProvider.of(new SwitchProvider<>(videoPlayerSettingsActivityComponent, 8));

    this.repositoryProvider = ScopedProvider.of(new SwitchProvider<>(videoPlayerSettingsActivityComponent, 14));

    this.playerMiddlewareProvider = ScopedProvider.of(new SwitchProvider<>(videoPlayerSettingsActivityComponent, 11));

    this.playbackMappingsProvider = ScopedProvider.of(new SwitchProvider<>(videoPlayerSettingsActivityComponent, 16));

    this.viewModelProvider = ScopedProvider.of(new SwitchProvider<>(videoPlayerSettingsActivityComponent, 7));
  }

  // Both the hub and the playback settings the view receives come from the same provider fields
  // that case 7 reads for the binder. The view is returned as passed in.
  private VideoPlayerSettingsActivityView injectVideoPlayerSettingsActivityView(
      VideoPlayerSettingsActivityView instance) {
    instance.hub = hubProvider.get();
    instance.sh = autoPlaybackSettingsProvider.get();
    return instance;
  }

  // The first call runs case 7 and, through it, cases 0, 1, 3, 4, 6, 8, 11, 14, 15 and 16.
  @Override
  public Object getScreenRouter() {
    return viewModelProvider.get();
  }

  @Override
  public void injectMembers(VideoPlayerSettingsActivityView videoPlayerSettingsActivityView) {
    injectVideoPlayerSettingsActivityView(videoPlayerSettingsActivityView);
  }

  // One class builds every binding; the id chosen in initialize selects the branch of get().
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
      // Trace: 0 needs 1; 3 needs 4; 7 needs 8, 0, 11, 6 and 16; 11 needs 14, 6 and 15; 15 needs
      // 3. Cases 1, 6, 8, 14 and 16 are leaves built with no arguments.
      switch (id) {
        case 0: return (T) videoPlayerSettingsActivityComponent.videoPlayerSettingsModule.createEventHub(videoPlayerSettingsActivityComponent.settingsProvider.get());

        case 1: return (T) new EventHubDependency();

        case 3: return (T) ScreenEventDelegateManagerFactory.provide(videoPlayerSettingsActivityComponent.presenterModule, videoPlayerSettingsActivityComponent.dependencyProvider.get());

        case 4: return (T) ActivityRouterFactory.provide(videoPlayerSettingsActivityComponent.presenterModule, Preconditions.checkComponentNotNull(videoPlayerSettingsActivityComponent.appComponent.getStorage()));

        case 6: return (T) new AutoPlaybackSettings();

        // Argument order: binder dependency (8), hub (0), middleware (11), auto playback settings
        // (6), PlayerBinder (16).
        case 7: return (T) videoPlayerSettingsActivityComponent.videoPlayerSettingsModule.createScreenBinder(videoPlayerSettingsActivityComponent.interactorProvider.get(), videoPlayerSettingsActivityComponent.hubProvider.get(), videoPlayerSettingsActivityComponent.playerMiddlewareProvider.get(), videoPlayerSettingsActivityComponent.autoPlaybackSettingsProvider.get(), videoPlayerSettingsActivityComponent.playbackMappingsProvider.get());

        case 8: return (T) new ScreenStateBinderDependency();

        // Takes network state from AppComponent plus the middleware dependency (14), the auto
        // playback settings shared with the view (6) and the ActivityNavigator (15).
        case 11: return (T) new PlayerMiddleware(videoPlayerSettingsActivityComponent.repositoryProvider.get(), Preconditions.checkComponentNotNull(videoPlayerSettingsActivityComponent.appComponent.getNetworkState()), videoPlayerSettingsActivityComponent.autoPlaybackSettingsProvider.get(), videoPlayerSettingsActivityComponent.userProvider.get());

        case 14: return (T) new ScreenMiddlewareDependency();

        // Building the ActivityNavigator requires the event delegate manager of case 3, which
        // requires case 4.
        case 15: return (T) LifecycleSubscriptionHandlerFactory.provide(videoPlayerSettingsActivityComponent.presenterModule, Preconditions.checkComponentNotNull(videoPlayerSettingsActivityComponent.appComponent.activityProvider()), videoPlayerSettingsActivityComponent.apiProvider.get());

        case 16: return (T) new PlayerBinder();

        // Ids 2, 5, 9, 10, 12 and 13, or any id outside the listed cases, land here with an
        // AssertionError.
        default: throw new AssertionError(id);
      }
    }
  }

  // Accepts an AppComponent, a ScreenModule and a settings module; the debouncer factory is always
  // created in build.
  public static final class Builder {
    private ScreenModule presenterModule;

    private MessageErrorDebouncerFactory dataModule;

    private VideoPlayerSettingsModule videoPlayerSettingsModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Null is rejected at this setter rather than surfacing later.
     */
    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder setPresenterModule(ScreenModule presenterModule) {
      this.presenterModule = Preconditions.checkNotNull(presenterModule);
      return this;
    }

    /**
     * Missing modules get new instances stored back into the builder, so a repeated build reuses
     * them; appComponent has no default and is enforced by checkBuilderRequirement.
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

    /**
     * Replaces the module that creates the hub (case 0) and the screen binder (case 7).
     */
    public Builder setVideoPlayerSettingsModule(VideoPlayerSettingsModule videoPlayerSettingsModule)
    {
      this.videoPlayerSettingsModule = Preconditions.checkNotNull(videoPlayerSettingsModule);
      return this;
    }
  }
}
