/*
 * Builds the object graph for the board chooser screen and injects a presenter and a
 * SnackbarShower into AddBoardActivityView. The builder fills in default modules, insists on an
 * AppComponent, and hands all four inputs to the private constructor. The constructor stores them
 * and creates one SwitchProvider per binding. Each SwitchProvider resolves its id by calling
 * sibling providers held on the component. As a result, a single inject call pulls the whole
 * chain: the presenter, its BasePresenterDependency, and the screen state, event, error and
 * navigator objects beneath it.
 */
package app.di2;

import app.addboard.AddBoardInjector;
import app.addboard.AddBoardPresenter;
import app.core2.AppComponent;
import app.debounce.ErrorSubscriberFactory;
import app.debounce.MessageErrorDebouncerFactory;
import app.di.ActivityRouterFactory;
import app.di.ActivityScopedNavigatorFactory;
import app.di.BasePresenterDependencyFactory;
import app.di.LifecycleSubscriptionHandlerFactory;
import app.di.ScreenEventDelegateManagerFactory;
import app.di.ScreenModule;
import app.di.ScreenScopeFactory;
import app.snackbar.SnackbarShower;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import is.mdk.app.f_new_post.board.AddBoardActivityView;
import javax.inject.Provider;
import navigation.ActivityNavigator;
import ru.surfstudio.android.core.mvp.error.ErrorHandler;
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency;
import ru.surfstudio.android.core.ui.event.ScreenEventDelegateManager;
import ru.surfstudio.android.core.ui.state.ScreenState;

/**
 * Screen-scoped graph of the board chooser. Every binding is wrapped in DoubleCheck, so the
 * presenter and its dependencies are made once per component.
 */
public final class AddBoardComponent implements AddBoardScreen.AddBoardComponent {
  private Provider<ScreenState> screenStateProvider;
  private Provider<scope.Companion> activityRouterProvider;
  private Provider<ScreenEventDelegateManager> eventDelegateProvider;
  /**
   * Supplies the SnackbarShower (id 6). Because of DoubleCheck, the error handler built by id 5
   * and the view receive the same instance.
   */
  private Provider<SnackbarShower> settingsProvider;
  private Provider<ErrorHandler> errorHandlerProvider;
  /**
   * Supplies the ActivityNavigator (id 7), which is built from the activity provider and the event
   * delegate manager. Both the presenter and its base dependency take it.
   */
  private Provider<ActivityNavigator> analyticsProvider;
  private Provider<BasePresenterDependency> dependencyProvider;
  private Provider<AddBoardPresenter> presenterProvider;
  private final ScreenModule presenterModule;
  private final AppComponent interactorModule;
  /**
   * The debouncer factory is handed only to ErrorSubscriberFactory. The builder offers no setter
   * for it, so it is always a fresh default instance.
   */
  private final MessageErrorDebouncerFactory viewModule;
  private final AddBoardScreen.AddBoardModule moduleDependencies;

  private AddBoardComponent(ScreenModule presenterModule, MessageErrorDebouncerFactory viewModule,
      AddBoardScreen.AddBoardModule moduleDependencies, AppComponent interactorModule) {
    // The module fields must be set before any provider runs, because SwitchProvider.get reads
    // them through the component reference at call time.
    this.presenterModule = presenterModule;
    this.interactorModule = interactorModule;
    this.viewModule = viewModule;
    this.moduleDependencies = moduleDependencies;
    // Ids match the case numbers of SwitchProvider.get.
    this.screenStateProvider = DoubleCheck.provider(new SwitchProvider<>(this, 2));
    this.activityRouterProvider = DoubleCheck.provider(new SwitchProvider<>(this, 4));
    this.eventDelegateProvider = DoubleCheck.provider(new SwitchProvider<>(this, 3));
    this.settingsProvider = DoubleCheck.provider(new SwitchProvider<>(this, 6));
    this.errorHandlerProvider = DoubleCheck.provider(new SwitchProvider<>(this, 5));
    this.analyticsProvider = DoubleCheck.provider(new SwitchProvider<>(this, 7));
    // The presenter and its base dependency are created last, but the order here does not matter.
    // No get runs inside the constructor, and a SwitchProvider looks up its siblings only when get
    // is called.
    this.dependencyProvider = DoubleCheck.provider(new SwitchProvider<>(this, 1));
    this.presenterProvider = DoubleCheck.provider(new SwitchProvider<>(this, 0));
  }

  /**
   * The returned builder needs setViewModule with an AppComponent before build; the other setters
   * are optional.
   */
  public static AddBoardComponentBuilder builder() {
    return new AddBoardComponentBuilder();
  }

  @Override
  public void inject(AddBoardActivityView view) {
    // Resolving the presenter builds the whole chain. Presenter (0) pulls dependency (1), which
    // pulls screen state (2), event delegate (3) with router (4), error handler (5) with snackbar
    // shower (6), and navigator (7), which reuses the cached 3. The next line's call then returns
    // the shower that was already made for 5.
    AddBoardInjector.injectPresenter(view, presenterProvider.get());
    AddBoardInjector.injectSnackbarShower(view, settingsProvider.get());
  }

  // Builds the dependency selected by id.
  private static final class SwitchProvider<T> implements Provider<T> {
    /**
     * Keeps the component itself rather than copies of its providers, so the bindings can refer to
     * one another whatever order the constructor assigns them in.
     */
    private final AddBoardComponent component;
    private final int id;

    SwitchProvider(AddBoardComponent component, int id) {
      this.component = component;
      this.id = id;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
      AddBoardComponent c = component;
      // Every AppComponent getter below goes through Dagger's checkNotNullFromComponent, which
      // throws NullPointerException on a null. A missing app-level object therefore fails at the
      // first resolve, not later.
      AppComponent app = c.interactorModule;
      switch (id) {
        // The presenter is the only binding built with new here. It combines scoped providers with
        // moduleDependencies.provideDependency() and with the app's settings store and router.
        case 0: return (T) new AddBoardPresenter(c.dependencyProvider.get(), c.moduleDependencies.provideDependency(), c.analyticsProvider.get(), Preconditions.checkNotNullFromComponent(app.getSettingsStore()), Preconditions.checkNotNullFromComponent(app.getRouter()));
        case 1: return (T) BasePresenterDependencyFactory.provide(c.presenterModule, Preconditions.checkNotNullFromComponent(app.getSchedulersProvider()), c.screenStateProvider.get(), c.eventDelegateProvider.get(), c.errorHandlerProvider.get(), Preconditions.checkNotNullFromComponent(app.getActivityHolder()), c.analyticsProvider.get());
        case 2: return (T) ActivityScopedNavigatorFactory.provide(c.presenterModule, Preconditions.checkNotNullFromComponent(app.getStorage()));
        case 3: return (T) ScreenEventDelegateManagerFactory.provide(c.presenterModule, c.activityRouterProvider.get());
        case 4: return (T) ActivityRouterFactory.provide(c.presenterModule, Preconditions.checkNotNullFromComponent(app.getStorage()));
        // The error handler needs the SnackbarShower, so asking for id 5 first is fine: id 6 is
        // built on demand inside this call.
        case 5: return (T) ErrorSubscriberFactory.provide(c.viewModule, c.settingsProvider.get(), Preconditions.checkNotNullFromComponent(app.getDataStore()), Preconditions.checkNotNullFromComponent(app.activityProvider()));
        case 6: return (T) ScreenScopeFactory.provide(c.presenterModule, Preconditions.checkNotNullFromComponent(app.activityProvider()));
        case 7: return (T) LifecycleSubscriptionHandlerFactory.provide(c.presenterModule, Preconditions.checkNotNullFromComponent(app.activityProvider()), c.eventDelegateProvider.get());
        // Reached only for ids outside 0 to 7, which the constructor never assigns.
        default: throw new AssertionError(id);
      }
    }
  }

  /**
   * Collects the component's inputs. Each setter passes its argument through Dagger's
   * checkNotNull, which throws NullPointerException on null, and returns the builder for chaining.
   */
  public static final class AddBoardComponentBuilder {
    private ScreenModule presenterModule;
    private AddBoardScreen.AddBoardModule moduleDependencies;
    private AppComponent viewModule;

    private AddBoardComponentBuilder() {
    }

    public AddBoardComponentBuilder setViewModule(AppComponent viewModule) {
      this.viewModule = Preconditions.checkNotNull(viewModule);
      return this;
    }

    public AddBoardComponentBuilder setPresenterModule(ScreenModule presenterModule) {
      this.presenterModule = Preconditions.checkNotNull(presenterModule);
      return this;
    }

    public AddBoardComponentBuilder setModuleDependencies(AddBoardScreen.AddBoardModule moduleDependencies) {
      this.moduleDependencies = Preconditions.checkNotNull(moduleDependencies);
      return this;
    }

    /**
     * Unset modules get defaults; the app component has none and must be set.
     */
    public AddBoardScreen.AddBoardComponent build() {
      // A skipped setter means a default module. For example, builder().setViewModule(app).build()
      // uses a new ScreenModule and a new AddBoardModule.
      if (presenterModule == null) presenterModule = new ScreenModule();
      if (moduleDependencies == null) moduleDependencies = new AddBoardScreen.AddBoardModule();
      // If no AppComponent was set, Dagger's checkBuilderRequirement throws IllegalStateException
      // naming AppComponent.
      Preconditions.checkBuilderRequirement(viewModule, AppComponent.class);
      // Arguments follow the constructor order: screen module, a new debouncer factory, screen
      // module dependencies, then the AppComponent held in the field named viewModule.
      return new AddBoardComponent(presenterModule, new MessageErrorDebouncerFactory(), moduleDependencies, viewModule);
    }
  }
}
