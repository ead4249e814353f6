/*
 * Builds the daily quests screen's DailyQuestsPresenter and its screen-level helpers from an
 * AppComponent and three screen modules, then binds the presenter into a DailyQuestsActivityView.
 * The builder collects the inputs. The constructor stores them and calls initialize, which gives
 * each dependency a DailyQuestsProvider with a numeric id, wrapped by ScopedProvider.of. Nothing
 * is built until inject asks for the presenter; each provider then reads the component's fields
 * and the other providers as it needs them. For that reason initialize must finish before the
 * first get.
 */
package app.di2;

import app.core2.AppComponent;
import app.dailyquests.DailyQuestsBinding;
import app.dailyquests.DailyQuestsPresenter;
import app.debounce.ErrorSubscriberFactory;
import app.debounce.MessageErrorDebouncerFactory;
import app.di.LifecycleSubscriptionHandlerFactory;
import app.di.BasePresenterDependencyFactory;
import app.di.ScreenEventDelegateManagerFactory;
import app.di.ActivityRouterFactory;
import app.di.ScreenModule;
import app.di.ActivityScopedNavigatorFactory;
import app.di.ScreenScopeFactory;
import my.DependencyProvider;
import app.di.support.Preconditions;
import app.di.support.ScopedProvider;
import ru.surfstudio.android.core.mvp.error.ErrorHandler;
import navigation.ActivityNavigator;
import ru.surfstudio.android.core.ui.event.ScreenEventDelegateManager;
import ru.surfstudio.android.core.ui.state.ScreenState;
import app.snackbar.SnackbarShower;
import is.mdk.app.f_gamification.DailyQuestsActivityView;
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency;

public final class DailyQuestsComponent implements DailyQuestsScreen.Component {
  private final ScreenModule screenModule;
  private final AppComponent appComponent;
  private final MessageErrorDebouncerFactory debouncerFactory;
  private final DailyQuestsScreen.Module module;
  /**
   * self is assigned by a field initializer, which runs before the constructor body, so it is
   * already set when initialize passes it to every provider.
   */
  private final DailyQuestsComponent self = this;
  private DependencyProvider<scope.Companion> screenEventHandlerProvider;
  private DependencyProvider<ScreenState> screenStateProvider;
  private DependencyProvider<ScreenEventDelegateManager> screenEventDelegateManagerProvider;
  private DependencyProvider<SnackbarShower> snackbarShowerProvider;
  private DependencyProvider<ErrorHandler> dialogsProvider;
  private DependencyProvider<ActivityNavigator> activityNavigatorProvider;
  private DependencyProvider<BasePresenterDependency> basePresenterDependencyProvider;
  private DependencyProvider<DailyQuestsPresenter> dailyQuestsPresenterProvider;

  public static DailyQuestsComponentBuilder builder() {
    return new DailyQuestsComponentBuilder();
  }

  private void initialize(final ScreenModule screenModuleParam,
      final MessageErrorDebouncerFactory debouncerFactoryParam,
      final DailyQuestsScreen.Module moduleParam, final AppComponent appComponentParam) {
    // Each id selects a case in DailyQuestsProvider.get: 0 presenter, 1 base presenter dependency,
    // 2 ActivityRouterFactory, 3 event delegate manager, 4 ActivityScopedNavigatorFactory, 5
    // ErrorSubscriberFactory, 6 ScreenScopeFactory and 7 LifecycleSubscriptionHandlerFactory. The
    // order of assignment does not matter, because no get runs inside this method.
    this.screenEventHandlerProvider = ScopedProvider.of(new DailyQuestsProvider<>(self, 2));
    this.screenStateProvider = ScopedProvider.of(new DailyQuestsProvider<>(self, 4));
    this.screenEventDelegateManagerProvider = ScopedProvider.of(new DailyQuestsProvider<>(self, 3));
    this.snackbarShowerProvider = ScopedProvider.of(new DailyQuestsProvider<>(self, 6));
    this.dialogsProvider = ScopedProvider.of(new DailyQuestsProvider<>(self, 5));
    this.activityNavigatorProvider = ScopedProvider.of(new DailyQuestsProvider<>(self, 7));
    this.basePresenterDependencyProvider = ScopedProvider.of(new DailyQuestsProvider<>(self, 1));
    this.dailyQuestsPresenterProvider = ScopedProvider.of(new DailyQuestsProvider<>(self, 0));
  }

  private DailyQuestsActivityView injectDailyQuestsView(DailyQuestsActivityView instance) {
    // Asking for the presenter builds the whole graph. Id 0 needs id 1, which needs ids 4, 3, 5
    // and 7. Id 3 needs 2, id 5 needs 6, and id 7 asks for id 3 again.
    DailyQuestsBinding.bindPresenter(instance, dailyQuestsPresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(DailyQuestsActivityView instance) {
    injectDailyQuestsView(instance);
  }

  public static final class DailyQuestsComponentBuilder {
    private ScreenModule screenModule;

    private MessageErrorDebouncerFactory debouncerFactory;

    private DailyQuestsScreen.Module module;

    private AppComponent appComponent;

    private DailyQuestsComponentBuilder() {

    }

    /**
     * Missing modules get new defaults, and build writes them back into the builder fields, so a
     * second build passes the same objects to a new component. The builder has no setter for
     * debouncerFactory, so the first build always creates it. appComponent is the only input with
     * no default.
     */
    public DailyQuestsScreen.Component build() {
      if (screenModule == null) {
        this.screenModule = new ScreenModule();
      }
      if (debouncerFactory == null) {
        this.debouncerFactory = new MessageErrorDebouncerFactory();
      }
      if (module == null) {
        this.module = new DailyQuestsScreen.Module();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DailyQuestsComponent(screenModule, debouncerFactory, module, appComponent);
    }

    public DailyQuestsComponentBuilder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public DailyQuestsComponentBuilder setScreenModule(ScreenModule screenModule) {
      this.screenModule = Preconditions.checkNotNull(screenModule);
      return this;
    }

    public DailyQuestsComponentBuilder setModule(DailyQuestsScreen.Module module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }

  private DailyQuestsComponent(ScreenModule screenModuleParam,
      MessageErrorDebouncerFactory debouncerFactoryParam, DailyQuestsScreen.Module moduleParam,
      AppComponent appComponentParam) {
    // The fields must be set before initialize, because every provider created there reads
    // screenModule, appComponent, debouncerFactory or module each time its get runs.
    this.screenModule = screenModuleParam;
    this.appComponent = appComponentParam;
    this.debouncerFactory = debouncerFactoryParam;
    this.module = moduleParam;
    initialize(screenModuleParam, debouncerFactoryParam, moduleParam, appComponentParam);

  }

  private static final class DailyQuestsProvider<T> implements DependencyProvider<T> {
    private final DailyQuestsComponent component;

    private final int id;

    DailyQuestsProvider(DailyQuestsComponent component, int id) {
      this.component = component;
      this.id = id;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
      // The (T) casts are unchecked. The field that holds a provider must declare the type its
      // case builds; otherwise a ClassCastException appears where the caller uses the value, not
      // in this method.
      switch (id) {
        case 0: {
          // App-level services are fetched from appComponent again on each call. The screen-level
          // part comes through id 1, and the module's part comes through
          // DailyQuestsModuleProvider.
          return (T) new DailyQuestsPresenter(component.basePresenterDependencyProvider.get(), DailyQuestsModuleProvider.provide(component.module), Preconditions.checkComponentNotNull(component.appComponent.getSchedulersProvider()), Preconditions.checkComponentNotNull(component.appComponent.getCrashReporter()), Preconditions.checkComponentNotNull(component.appComponent.getRouter()), Preconditions.checkComponentNotNull(component.appComponent.getClock()));
        }
        case 1: {
          // Example: this case reads screenStateProvider, which holds id 4, and
          // screenEventDelegateManagerProvider, which holds id 3; case 3 in turn reads id 2. Both
          // storage-based factories therefore run with the same screenModule.
          return (T) BasePresenterDependencyFactory.provide(component.screenModule, Preconditions.checkComponentNotNull(component.appComponent.getSchedulersProvider()), component.screenStateProvider.get(), component.screenEventDelegateManagerProvider.get(), component.dialogsProvider.get(), Preconditions.checkComponentNotNull(component.appComponent.getActivityHolder()), component.activityNavigatorProvider.get());
        }
        case 2: {
          return (T) ActivityRouterFactory.provide(component.screenModule, Preconditions.checkComponentNotNull(component.appComponent.getStorage()));
        }
        case 3: {
          return (T) ScreenEventDelegateManagerFactory.provide(component.screenModule, component.screenEventHandlerProvider.get());
        }
        case 4: {
          return (T) ActivityScopedNavigatorFactory.provide(component.screenModule, Preconditions.checkComponentNotNull(component.appComponent.getStorage()));
        }
        case 5: {
          // The error handler takes its snackbar shower from id 6, the ScreenScopeFactory result.
          return (T) ErrorSubscriberFactory.provide(component.debouncerFactory, component.snackbarShowerProvider.get(), Preconditions.checkComponentNotNull(component.appComponent.getDataStore()), Preconditions.checkComponentNotNull(component.appComponent.activityProvider()));
        }
        case 6: {
          return (T) ScreenScopeFactory.provide(component.screenModule, Preconditions.checkComponentNotNull(component.appComponent.activityProvider()));
        }
        case 7: {
          return (T) LifecycleSubscriptionHandlerFactory.provide(component.screenModule, Preconditions.checkComponentNotNull(component.appComponent.activityProvider()), component.screenEventDelegateManagerProvider.get());
        }
        // initialize assigns only ids 0 to 7, so any other id ends here.
        default:         throw new AssertionError(id);
      }
    }
  }
}
