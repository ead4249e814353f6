package app.di2;

import app.core2.AppComponent;
import app.debounce.MessageErrorDebouncerFactory;
import app.debounce.SettingsProvider;
import app.di.BasePresenterDependencyProvider;
import app.di.NavigatorProvider;
import app.di.RepositoryProvider;
import app.di.ResourcesProvider;
import app.di.ScreenEventDelegateManagerProvider;
import app.di.ScreenModule;
import app.di.StoreProvider;
import app.di.support.Preconditions;
import app.di.support.ScopedProvider;
import app.snackbar.SnackbarShower;
import is.mdk.f_search.main.SearchActivityView;
import search.SearchActivityInjector;
import search.SearchPresenter;
import navigation.ActivityNavigator;
import repository.Repository;
import inject.DependencyProvider;
import ru.surfstudio.android.core.ui.event.ScreenEventDelegateManager;
import store.Store;
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency;
import settings.Settings;

/**
 * Builds the search screen graph. Unlike the other screens, it holds no view module: the presenter
 * takes only the base dependency, a navigator and a crash reporter.
 */
public final class SearchComponent implements SearchScreen.SearchComponent {
  private DependencyProvider<Store> storeProvider;

  private DependencyProvider<Repository> repositoryProvider;

  private DependencyProvider<ScreenEventDelegateManager> interactorProvider;

  private DependencyProvider<SnackbarShower> navigatorProvider;

  private DependencyProvider<Settings> settingsProvider;

  private DependencyProvider<ActivityNavigator> resourcesProvider;

  private DependencyProvider<BasePresenterDependency> dependencyProvider;

  private DependencyProvider<SearchPresenter> presenterProvider;

  /**
   * Initialized before the constructor body, so it is already set when initialize uses it.
   */
  private final SearchComponent componentSelf = this;

  private final ScreenModule screenModule;

  private final AppComponent appDependencies;

  private final MessageErrorDebouncerFactory dataModule;

  public static Builder builder14() {
    return new Builder();
  }

  private void initialize(final ScreenModule screenModule,
      final MessageErrorDebouncerFactory dataModule, final AppComponent appDependencies) {

    // Nothing is resolved here. Because get() reads these fields lazily, each one only has to be
    // set before the first get(), not in any particular order.
    this.storeProvider = ScopedProvider.of(new SwitchingProvider<>(componentSelf, 2));

    this.repositoryProvider = ScopedProvider.of(new SwitchingProvider<>(componentSelf, 4));

    this.interactorProvider = ScopedProvider.of(new SwitchingProvider<>(componentSelf, 3));

    this.navigatorProvider = ScopedProvider.of(new SwitchingProvider<>(componentSelf, 6));

    this.settingsProvider = ScopedProvider.of(new SwitchingProvider<>(componentSelf, 5));

    this.resourcesProvider = ScopedProvider.of(new SwitchingProvider<>(componentSelf, 7));

    this.dependencyProvider = ScopedProvider.of(new SwitchingProvider<>(componentSelf, 1));

    this.presenterProvider = ScopedProvider.of(new SwitchingProvider<>(componentSelf, 0));
  }

  private SearchActivityView injectView(SearchActivityView instance) {
    // The first request for the presenter resolves id 1 and, through it, ids 2 to 7.
    SearchActivityInjector.setPresenter(instance, this.presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(SearchActivityView activityView) {
    injectView(activityView);
  }

  private SearchComponent(ScreenModule screenModuleParam,
      MessageErrorDebouncerFactory dataModuleParam, AppComponent appDependenciesParam) {
    this.screenModule = screenModuleParam;
    this.appDependencies = appDependenciesParam;
    this.dataModule = dataModuleParam;
    // The three fields must be stored first, since the providers read them at resolution time.
    initialize(screenModuleParam, dataModuleParam, appDependenciesParam);
  }

  // Creates the dependency selected by id.
  private static final class SwitchingProvider<T> implements DependencyProvider<T> {
    private final SearchComponent componentSelf;

    private final int id;

    SwitchingProvider(SearchComponent componentSelf, int id) {
      this.componentSelf = componentSelf;
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {

      // Case numbers must stay in line with initialize. A provider whose chain leads back to
      // itself would recurse without end.
      switch (id) {
        case 0:
          // A null navigator or crash reporter from the AppComponent fails here through
          // checkComponentNotNull.
          return (T) new SearchPresenter(this.componentSelf.dependencyProvider.get(), Preconditions.checkComponentNotNull(this.componentSelf.appDependencies.getNavigator()), Preconditions.checkComponentNotNull(this.componentSelf.appDependencies.getCrashReporter()));

        case 1:
          return (T) BasePresenterDependencyProvider.provide(this.componentSelf.screenModule, Preconditions.checkComponentNotNull(this.componentSelf.appDependencies.getSchedulersProvider()), this.componentSelf.storeProvider.get(), this.componentSelf.interactorProvider.get(), this.componentSelf.settingsProvider.get(), Preconditions.checkComponentNotNull(this.componentSelf.appDependencies.getActivityHolder()), this.componentSelf.resourcesProvider.get());

        case 2:
          return (T) StoreProvider.provide(this.componentSelf.screenModule, Preconditions.checkComponentNotNull(this.componentSelf.appDependencies.getStorage()));

        case 3:
          return (T) ScreenEventDelegateManagerProvider.provide(this.componentSelf.screenModule, this.componentSelf.repositoryProvider.get());

        case 4:
          return (T) RepositoryProvider.provide(this.componentSelf.screenModule, Preconditions.checkComponentNotNull(this.componentSelf.appDependencies.getStorage()));

        case 5:
          return (T) SettingsProvider.provide(this.componentSelf.dataModule, this.componentSelf.navigatorProvider.get(), Preconditions.checkComponentNotNull(this.componentSelf.appDependencies.getDataStore()), Preconditions.checkComponentNotNull(this.componentSelf.appDependencies.getTertiaryService()));

        case 6:
          return (T) NavigatorProvider.provide(this.componentSelf.screenModule, Preconditions.checkComponentNotNull(this.componentSelf.appDependencies.getTertiaryService()));

        case 7:
          return (T) ResourcesProvider.provide(this.componentSelf.screenModule, Preconditions.checkComponentNotNull(this.componentSelf.appDependencies.getTertiaryService()), this.componentSelf.interactorProvider.get());

        default:
          // Only an id outside 0 to 7 reaches this.
          throw new AssertionError(id);
      }


    }
  }

  public static final class Builder {
    private ScreenModule screenModule;

    private MessageErrorDebouncerFactory dataModule;

    private AppComponent appDependency;

    private Builder() {
    }

    public Builder appDependency(AppComponent appDependency) {
      this.appDependency = Preconditions.checkNotNull(appDependency);
      return this;
    }

    public Builder screenModule(ScreenModule screenModule) {
      this.screenModule = Preconditions.checkNotNull(screenModule);
      return this;
    }

    /**
     * screenModule and dataModule fall back to new instances. The AppComponent must be set, or
     * checkBuilderRequirement stops the build.
     */
    public SearchScreen.SearchComponent build() {
      if (screenModule == null) {
        this.screenModule = new ScreenModule();
      }
      if (dataModule == null) {
        this.dataModule = new MessageErrorDebouncerFactory();
      }
      Preconditions.checkBuilderRequirement(appDependency, AppComponent.class);
      return new SearchComponent(screenModule, dataModule, appDependency);
    }

    /**
     * The argument is checked for null and then dropped, because this component keeps no view
     * module.
     */
    @Deprecated
    public Builder viewModule(SearchScreen.SearchModule viewModule) {
      Preconditions.checkNotNull(viewModule);
      return this;
    }
  }
}
