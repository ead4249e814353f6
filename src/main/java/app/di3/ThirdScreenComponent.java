package app.di3;

import app.core2.AppComponent;
import app.data.DataSource;
import app.debounce.ErrorDebouncerFactory;
import app.debounce.ResourcesModule;
import app.di.ActivityNavigatorProvider;
import app.di.DataSourceProvider;
import app.di.InteractorModule;
import app.di.MapperProvider;
import app.di.PresenterDependencyProvider;
import app.di.PresenterModule;
import app.di.RepositoryProvider;
import app.di.RouterModule;
import app.di.SnackbarShowerProvider;
import app.hide.dialog.HideDialogPresenter;
import app.hide.dialog.HideDialogView;
import app.hide.dialog.HideDialogViewInjector;
import app.injection.activity.ActivityInjector;
import app.injection.activity.MuteUserConfirmDialogFragment;
import app.injection.activity.MuteUserPresenter;
import app.mute.MuteUserConfirmDialogFragmentInjector;
import app.mapper.Mapper;
import app.navigation.ActivityNavigator;
import app.navigation.dialog.DialogNavigator;
import app.repository.Repository;
import app.resources.ResourceProvider;
import app.screen.events.ScreenEventDelegateManager;
import app.snackbar.SnackbarShower;
import dagger.internal.DoubleCheck;
import app.di.support.Preconditions;
import javax.inject.Provider;
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency;

/**
 * Screen graph whose root is HideDialogPresenter; both mute dialog presenters are built on top of
 * that one scoped instance.
 */
public final class ThirdScreenComponent implements SettingsScreen.SettingsView {

  private Provider<DataSource> dataSourceProvider;

  private Provider<Repository> repositoryProvider;

  private Provider<Mapper> mapperProvider;

  private Provider<DialogNavigator> interactorProvider;

  private Provider<ScreenEventDelegateManager> routerProvider;

  private Provider<SnackbarShower> analyticsProvider;

  private Provider<ResourceProvider> resourcesProvider;

  private Provider<ActivityNavigator> navigatorProvider;

  private Provider<BasePresenterDependency> presenterDependencyProvider;

  private Provider<HideDialogPresenter> viewModelProvider;

  private final ThirdScreenComponent selfReference = this;

  private final SettingsScreen.SettingsModule screenModule;

  private final AppComponent appDependencies;

  private final PresenterModule presenterModule;

  private final ErrorDebouncerFactory networkModule;

  private void initProviders(PresenterModule presenterModuleParam,
      ErrorDebouncerFactory networkModuleParam, SettingsScreen.SettingsModule screenModuleParam,
      AppComponent appDependenciesParam) {

    // Ids are numbered differently from the sibling components, for example the data source is 4
    // here, not 3; always check the case table in this file before changing an id.
    this.dataSourceProvider = DoubleCheck.provider(new SwitchingProvider<DataSource>(selfReference, 4
    ));
    this.repositoryProvider = DoubleCheck.provider(new SwitchingProvider<Repository>(selfReference, 3
    ));
    this.mapperProvider = DoubleCheck.provider(new SwitchingProvider<Mapper>(selfReference, 2
    ));
    this.interactorProvider = DoubleCheck.provider(new SwitchingProvider<DialogNavigator>(selfReference, 1
    ));
    this.routerProvider = DoubleCheck.provider(new SwitchingProvider<ScreenEventDelegateManager>(selfReference, 6
    ));
    this.analyticsProvider = DoubleCheck.provider(new SwitchingProvider<SnackbarShower>(selfReference, 8
    ));
    this.resourcesProvider = DoubleCheck.provider(new SwitchingProvider<ResourceProvider>(selfReference, 7
    ));
    this.navigatorProvider = DoubleCheck.provider(new SwitchingProvider<ActivityNavigator>(selfReference, 9
    ));
    this.presenterDependencyProvider = DoubleCheck.provider(new SwitchingProvider<BasePresenterDependency>(selfReference, 5
    ));
    // Scoped, so the hide dialog view and both mute dialogs all see the same HideDialogPresenter.
    this.viewModelProvider = DoubleCheck.provider(new SwitchingProvider<HideDialogPresenter>(selfReference, 0
    ));
  }

  private HideDialogView injectMembers(HideDialogView instance) {
    HideDialogViewInjector.inject(instance, viewModelProvider.get());
    return instance;
  }

  private MuteUserConfirmDialogFragment injectActivityMuteDialogMembers(MuteUserConfirmDialogFragment instance) {
    // Not scoped: each call creates a new mute presenter, though it wraps the shared scoped
    // presenter.
    ActivityInjector.inject(instance, provideActivityMuteUserPresenter());
    return instance;
  }

  private app.mute.MuteUserConfirmDialogFragment injectMuteDialogMembers(
      app.mute.MuteUserConfirmDialogFragment instance) {
    MuteUserConfirmDialogFragmentInjector.inject(instance, provideMuteUserPresenter());
    return instance;
  }

  /**
   * Called on every onDialogReady, so a dialog re-created by the system gets a new presenter
   * object.
   */
  private MuteUserPresenter provideActivityMuteUserPresenter() {
    return RouterProvider.provideRouter(screenModule , viewModelProvider.get());
  }

  private app.mute.MuteUserPresenter provideMuteUserPresenter() {
    // Also unscoped; every inject of this dialog type gets a new instance.
    return InteractorProvider.provideInteractor(screenModule , viewModelProvider.get());
  }

  /**
   * There are two unrelated MuteUserConfirmDialogFragment types, so they are handled by separate
   * methods; the fully qualified names are needed to tell them apart.
   */
  @Override
  public void onDialogReady(MuteUserConfirmDialogFragment dialog) {
    injectActivityMuteDialogMembers(dialog);
  }

  @Override
  public void inject(app.mute.MuteUserConfirmDialogFragment dialog) {
    injectMuteDialogMembers(dialog);
  }

  @Override
  public void inject(HideDialogView view) {
    injectMembers(view);
  }

  private ThirdScreenComponent(PresenterModule presenterModuleParam,
      ErrorDebouncerFactory networkModuleParam, SettingsScreen.SettingsModule screenModuleParam,
      AppComponent appDependenciesParam) {

    this.screenModule = screenModuleParam;
    this.appDependencies = appDependenciesParam;
    this.presenterModule = presenterModuleParam;
    this.networkModule = networkModuleParam;
    // Fields are assigned before providers are created because providers read screenModule and the
    // others lazily from this component.
    initProviders(presenterModule, networkModule, screenModule, appDependencies);

  }

  public static ThirdScreenComponentBuilder builder() {
    return new ThirdScreenComponentBuilder();
  }

  public static final class ThirdScreenComponentBuilder {

    private PresenterModule presenterModuleParam;

    private ErrorDebouncerFactory networkModuleParam;

    private SettingsScreen.SettingsModule screenModuleParam;

    private AppComponent appDependenciesParam;

    private ThirdScreenComponentBuilder() {
    }

    public ThirdScreenComponentBuilder setPresenterModule(PresenterModule presenterModuleParam) {
      this.presenterModuleParam = Preconditions.checkNotNull(presenterModuleParam);
      return this;
    }

    public ThirdScreenComponentBuilder setScreenModule(SettingsScreen.SettingsModule screenModuleParam) {
      this.screenModuleParam = Preconditions.checkNotNull(screenModuleParam);
      return this;
    }

    public ThirdScreenComponentBuilder setAppDependencies(AppComponent appDependenciesParam) {
      this.appDependenciesParam = Preconditions.checkNotNull(appDependenciesParam);
      return this;
    }

    /**
     * Without AppComponent, checkBuilderRequirement throws; every other module falls back to a
     * default instance.
     */
    public SettingsScreen.SettingsView build() {
      if (presenterModuleParam == null) {
        this.presenterModuleParam = new PresenterModule();
      }
      if (networkModuleParam == null) {
        this.networkModuleParam = new ErrorDebouncerFactory();
      }
      if (screenModuleParam == null) {
        this.screenModuleParam = new SettingsScreen.SettingsModule();
      }
      Preconditions.checkBuilderRequirement(appDependenciesParam, AppComponent.class);
      return new ThirdScreenComponent(presenterModuleParam, networkModuleParam, screenModuleParam, appDependenciesParam);
    }
  }

  /**
   * Id-to-type dispatch; the unchecked casts hold only while the ids in initProviders line up with
   * these cases.
   */
  private static final class SwitchingProvider<T> implements Provider<T> {

    private final ThirdScreenComponent component;

    private final int id;

    SwitchingProvider(ThirdScreenComponent component, int id) {
      this.component = component;
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      switch (id) {

        case 0:
        // Resolving this first builds the interactor, mapper, repository and data source, then the
        // presenter dependency chain as well.
        return (T) new HideDialogPresenter(NavigatorProvider.provideNavigator(component.screenModule), Preconditions.checkNotNullFromComponent(component.appDependencies.getSyncScheduler()), Preconditions.checkNotNullFromComponent(component.appDependencies.getRouter()), component.interactorProvider.get(), component.presenterDependencyProvider.get());

        case 1:
        return (T) InteractorModule.provideInteractor(component.presenterModule, Preconditions.checkNotNullFromComponent(component.appDependencies.getTertiaryService()), component.mapperProvider.get());

        case 2:
        return (T) MapperProvider.provideMapper(component.presenterModule, component.repositoryProvider.get());

        case 3:
        return (T) RepositoryProvider.provideRepository(component.presenterModule, component.dataSourceProvider.get());

        case 4:
        return (T) DataSourceProvider.provideDataSource(component.presenterModule);

        case 5:
        return (T) PresenterDependencyProvider.providePresenterDependency(component.presenterModule, Preconditions.checkNotNullFromComponent(component.appDependencies.getSchedulersProvider()), component.repositoryProvider.get(), component.routerProvider.get(), component.resourcesProvider.get(), Preconditions.checkNotNullFromComponent(component.appDependencies.getActivityHolder()), component.navigatorProvider.get());

        case 6:
        return (T) RouterModule.provideRouter(component.presenterModule);

        case 7:
        return (T) ResourcesModule.provideResources(component.networkModule, component.analyticsProvider.get(), Preconditions.checkNotNullFromComponent(component.appDependencies.getDataStore()), Preconditions.checkNotNullFromComponent(component.appDependencies.getTertiaryService()));

        case 8:
        return (T) SnackbarShowerProvider.provideSnackbarShower(component.presenterModule, Preconditions.checkNotNullFromComponent(component.appDependencies.getTertiaryService()), component.mapperProvider.get());

        case 9:
        return (T) ActivityNavigatorProvider.provideActivityNavigator(component.presenterModule, Preconditions.checkNotNullFromComponent(component.appDependencies.getTertiaryService()), component.mapperProvider.get(), component.routerProvider.get());

        default:
        // No id without a case is created by initProviders.
        throw new AssertionError(id);
      }
    }
  }
}
