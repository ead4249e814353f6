package app.di2;

import static app.di.support.Preconditions.checkBuilderRequirement;
import static app.di.support.Preconditions.checkComponentNotNull;
import static app.di.support.Preconditions.checkNotNull;

import is.mdk.app.f_new_post.board.AddBoardActivityView;

import app.addboard.AddBoardInjector;
import app.addboard.AddBoardPresenter;
import app.core2.AppComponent;
import app.debounce.MessageErrorDebouncerFactory;
import app.debounce.MessageErrorDebouncerProvider;
import app.di.ActivityRouterProvider;
import app.di.BasePresenterDependencyProvider;
import app.di.ErrorSubscriberProvider;
import app.di.LifecycleSubscriptionFreezerProvider;
import app.di.ScreenEventDelegateManagerProvider;
import app.di.ScreenModule;
import app.di.ScreenStateProvider;
import app.di.support.ScopedProvider;
import navigation.ActivityNavigator;
import delegates.ScreenEventDelegates;
import app.snackbar.SnackbarShower;
import inject.DependencyProvider;
import eventdelegation.ScreenEventDelegateManager;
import eventhandling.ScreenEventHandler;
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency;
import errorhandling.ScreenErrorHandler;

public final class AddBoardComponent implements AddBoardScreen.AddBoardComponent {
  private DependencyProvider<ScreenEventDelegates> boardRepositoryProvider;

  private DependencyProvider<ScreenEventHandler> chatRepositoryProvider;

  private DependencyProvider<ActivityNavigator> analyticsProvider;

  private DependencyProvider<SnackbarShower> settingsProvider;

  private final AddBoardComponent self;

  private final ScreenModule presenterModule;

  private final AppComponent interactorModule;

  private DependencyProvider<ScreenErrorHandler> sessionProvider;

  private DependencyProvider<ScreenEventDelegateManager> userRepositoryProvider;

  private DependencyProvider<BasePresenterDependency> dependencyProvider;

  private DependencyProvider<AddBoardPresenter> presenterProvider;

  private final MessageErrorDebouncerFactory viewModule;

  private final AddBoardScreen.AddBoardModule moduleDependencies;

  private void initProviders(ScreenModule presenterModule,
      MessageErrorDebouncerFactory viewModule,
      AddBoardScreen.AddBoardModule moduleDependencies, AppComponent interactorModule) {
    // Ids 1 to 7 match the shared screen wiring, shifted by one because id 0 is the scoped
    // AddBoardPresenter.
    this.chatRepositoryProvider = ScopedProvider.of(new SwitchProvider<>(self, 2));
    this.boardRepositoryProvider = ScopedProvider.of(new SwitchProvider<>(self, 4));
    this.userRepositoryProvider = ScopedProvider.of(new SwitchProvider<>(self, 3));
    this.settingsProvider = ScopedProvider.of(new SwitchProvider<>(self, 6));
    this.sessionProvider = ScopedProvider.of(new SwitchProvider<>(self, 5));
    this.analyticsProvider = ScopedProvider.of(new SwitchProvider<>(self, 7));
    this.dependencyProvider = ScopedProvider.of(new SwitchProvider<>(self, 1));
    // The presenter provider is created last; it is resolved lazily, so creation order does not
    // matter.
    this.presenterProvider = ScopedProvider.of(new SwitchProvider<>(self, 0));
  }

  private AddBoardComponent(ScreenModule presenterModule, MessageErrorDebouncerFactory viewModule,
      AddBoardScreen.AddBoardModule moduleDependencies, AppComponent interactorModule) {
    this.self = this;
    this.presenterModule = presenterModule;
    this.interactorModule = interactorModule;
    this.viewModule = viewModule;
    this.moduleDependencies = moduleDependencies;
    initProviders(presenterModule, viewModule, moduleDependencies, interactorModule);
  }

  public static AddBoardComponentBuilder builder() {
    return new AddBoardComponentBuilder();
  }

  private AddBoardActivityView injectMembers(AddBoardActivityView instance) {
    // The presenter is scoped, so injecting twice reuses one AddBoardPresenter.
    AddBoardInjector.injectPresenter(instance, presenterProvider.get());
    AddBoardInjector.injectSnackbarShower(instance, settingsProvider.get());
    return instance;
  }

  @Override
  public void inject(AddBoardActivityView view) {
    injectMembers(view);
  }

  // Builds the dependency selected by id.
  private static final class SwitchProvider<T> implements DependencyProvider<T> {
    private final AddBoardComponent component;

    private final int id;

    SwitchProvider(AddBoardComponent component, int id) {
      this.component = component;
      this.id = id;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
      switch(id) {
        // AddBoardModuleProvider reads moduleDependencies, which build sets to a default module if
        // none was given.
        case 0: {return (T) new AddBoardPresenter(component.dependencyProvider.get(), AddBoardModuleProvider.provide(component.moduleDependencies), component.analyticsProvider.get(), checkComponentNotNull(component.interactorModule.getSettingsStore()), checkComponentNotNull(component.interactorModule.getRouter()));}
        case 1: {return (T) BasePresenterDependencyProvider.provide(component.presenterModule, checkComponentNotNull(component.interactorModule.getSchedulersProvider()), component.chatRepositoryProvider.get(), component.userRepositoryProvider.get(), component.sessionProvider.get(), checkComponentNotNull(component.interactorModule.getActivityHolder()), component.analyticsProvider.get());}
        case 2: {return (T) ScreenStateProvider.provide(component.presenterModule, checkComponentNotNull(component.interactorModule.getStorage()));}
        case 3: {return (T) ScreenEventDelegateManagerProvider.provide(component.presenterModule, component.boardRepositoryProvider.get());}
        case 4: {return (T) LifecycleSubscriptionFreezerProvider.provide(component.presenterModule, checkComponentNotNull(component.interactorModule.getStorage()));}
        case 5: {return (T) MessageErrorDebouncerProvider.provide(component.viewModule, component.settingsProvider.get(), checkComponentNotNull(component.interactorModule.getDataStore()), checkComponentNotNull(component.interactorModule.getTertiaryService()));}
        case 6: {return (T) ActivityRouterProvider.provide(component.presenterModule, checkComponentNotNull(component.interactorModule.getTertiaryService()));}
        case 7: {return (T) ErrorSubscriberProvider.provide(component.presenterModule, checkComponentNotNull(component.interactorModule.getTertiaryService()), component.userRepositoryProvider.get());}
        // Valid ids are 0 to 7.
        default: throw new AssertionError(id);
      }
    }
  }

  public static final class AddBoardComponentBuilder {
    private ScreenModule presenterModule;

    private MessageErrorDebouncerFactory interactorModule;

    private AddBoardScreen.AddBoardModule moduleDependencies;

    private AppComponent viewModule;

    private AddBoardComponentBuilder() {
    }

    public AddBoardComponentBuilder setViewModule(AppComponent viewModule) {
      this.viewModule = checkNotNull(viewModule);
      return this;
    }

    public AddBoardComponentBuilder setPresenterModule(
        ScreenModule presenterModule) {
      this.presenterModule = checkNotNull(presenterModule);
      return this;
    }

    public AddBoardComponentBuilder setModuleDependencies(
        AddBoardScreen.AddBoardModule moduleDependencies) {
      this.moduleDependencies = checkNotNull(moduleDependencies);
      return this;
    }

    /**
     * Three modules are defaulted; the AppComponent passed to setViewModule is required.
     */
    public AddBoardScreen.AddBoardComponent build() {
      if (presenterModule == null) {
        this.presenterModule = new ScreenModule();
      }
      if (interactorModule == null) {
        this.interactorModule = new MessageErrorDebouncerFactory();
      }
      if (moduleDependencies == null) {
        this.moduleDependencies = new AddBoardScreen.AddBoardModule();
      }
      checkBuilderRequirement(viewModule, AppComponent.class);
      // The builder's interactorModule is the debouncer factory and viewModule is the
      // AppComponent, passed in constructor order by type.
      return new AddBoardComponent(presenterModule, interactorModule, moduleDependencies, viewModule);
    }
  }
}
