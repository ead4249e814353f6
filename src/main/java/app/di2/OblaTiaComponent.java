/*
 * Assembles a presenter and a snackbar dependency from an AppComponent and three modules, then
 * binds both into an OblaTiaActivityView. Eight InstanceProviders, one for each index from 0 to 7,
 * are wrapped in ScopedProvider. Each case of get pulls its inputs from sibling providers through
 * the shared component field. Resolving the presenter at index 0 reaches all the other indices:
 * index 1 takes 2, 3, 5 and 7, index 3 takes 4, and index 5 takes 6. The Builder defaults every
 * module and requires only the AppComponent.
 */
package app.di2;

import app.oblatia.OblaTiaBinding;
import app.oblatia.OblaTiaPresenter;
import app.core2.AppComponent;
import app.debounce.MessageErrorDebouncerFactory;
import app.debounce.ErrorSubscriberFactory;
import app.di.ScreenScopeFactory;
import app.di.BasePresenterDependencyFactory;
import app.di.LifecycleSubscriptionHandlerFactory;
import app.di.ScreenModule;
import app.di.ScreenEventDelegateManagerFactory;
import app.di.ActivityRouterFactory;
import app.di.ActivityScopedNavigatorFactory;
import app.di.support.Preconditions;
import app.di.support.ScopedProvider;
import app.snackbar.SnackbarShower;
import navigation.ActivityNavigator;
import is.mdk.f_community.community.admin_vote.OblaTiaActivityView;
import ru.surfstudio.android.core.mvp.error.ErrorHandler;
import my.DependencyProvider;
import ru.surfstudio.android.core.ui.event.ScreenEventDelegateManager;
import ru.surfstudio.android.core.ui.state.ScreenState;
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency;

public final class OblaTiaComponent implements OblaTiaScreen.Component {
  /**
   * Alias for this, given to every InstanceProvider so its cases can read the modules and the
   * other providers.
   */
  private final OblaTiaComponent component = this;

  /**
   * Index 2, built from the AppComponent storage; read only by index 1.
   */
  private DependencyProvider<ScreenState> interactorProvider;

  /**
   * Index 4, built from the AppComponent storage; it is the input of index 3.
   */
  private DependencyProvider<scope.Companion> presenterProvider;

  /**
   * Index 3; read by index 1 and index 7.
   */
  private DependencyProvider<ScreenEventDelegateManager> navigatorProvider;

  /**
   * Index 6; passed to index 5 and bound into the view as its snackbar.
   */
  private DependencyProvider<SnackbarShower> viewStateProvider;

  private DependencyProvider<ErrorHandler> analyticsTrackerProvider;

  /**
   * Index 7; read by both index 0 and index 1.
   */
  private DependencyProvider<ActivityNavigator> settingsProvider;

  private DependencyProvider<BasePresenterDependency> presenterDependencyProvider;

  /**
   * Index 0; the presenter that inject binds.
   */
  private DependencyProvider<OblaTiaPresenter> presenter;

  private final ScreenModule module;

  private final AppComponent appComponent;

  private final MessageErrorDebouncerFactory navigationModule;

  /**
   * Read only by ServiceProvider at index 0.
   */
  private final OblaTiaScreen.Module screenModule;

  /**
   * Reached only from Builder.build, so every module has already been supplied or defaulted.
   */
  private OblaTiaComponent(ScreenModule module,
      MessageErrorDebouncerFactory navigationModule, OblaTiaScreen.Module screenModule,
      AppComponent appComponent) {
    this.module = module;
    this.appComponent = appComponent;
    this.navigationModule = navigationModule;
    this.screenModule = screenModule;

    initialize(module, navigationModule, screenModule, appComponent);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ScreenModule module,
      final MessageErrorDebouncerFactory navigationModule,
      final OblaTiaScreen.Module screenModule, final AppComponent appComponent) {
    // The numbers are fixed by the cases in InstanceProvider.get, not by field order; changing one
    // here changes which value the field yields.
    this.interactorProvider = ScopedProvider.of(new InstanceProvider<>(component, 2));
    this.presenterProvider = ScopedProvider.of(new InstanceProvider<>(component, 4));
    this.navigatorProvider = ScopedProvider.of(new InstanceProvider<>(component, 3));
    this.viewStateProvider = ScopedProvider.of(new InstanceProvider<>(component, 6));
    this.analyticsTrackerProvider = ScopedProvider.of(new InstanceProvider<>(component, 5));
    this.settingsProvider = ScopedProvider.of(new InstanceProvider<>(component, 7));
    this.presenterDependencyProvider = ScopedProvider.of(new InstanceProvider<>(component, 1));
    this.presenter = ScopedProvider.of(new InstanceProvider<>(component, 0));
  }

  private OblaTiaActivityView injectOblaTiaView(OblaTiaActivityView instance) {
    // Resolves the full graph through index 0 before the snackbar value is requested.
    OblaTiaBinding.bindPresenter(instance, presenter.get());
    // Index 6 is also an input of index 5, so it was already asked for during the presenter step
    // above.
    OblaTiaBinding.bindSnackbar(instance, viewStateProvider.get());
    return instance;
  }

  @Override
  public void inject(OblaTiaActivityView arg0) {
    injectOblaTiaView(arg0);
  }

  /**
   * Maps an index from 0 to 7 to one construction, reading inputs through component.
   */
  private static final class InstanceProvider<T> implements DependencyProvider<T> {
    private final OblaTiaComponent component;

    private final int index;

    InstanceProvider(OblaTiaComponent component, int index) {
      this.component = component;
      this.index = index;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
      switch (index) {
        case 0: // app.oblatia.OblaTiaPresenter
        // Combines index 1, the screen module's service, index 7 and three AppComponent services,
        // each passed through checkComponentNotNull.
        return (T) new OblaTiaPresenter(component.presenterDependencyProvider.get(), ServiceProvider.provide(component.screenModule), component.settingsProvider.get(), Preconditions.checkComponentNotNull(component.appComponent.getAuthInteractor()), Preconditions.checkComponentNotNull(component.appComponent.getRouter()), Preconditions.checkComponentNotNull(component.appComponent.getSettingsStore()));

        case 1: // BasePresenterDependency
        // Takes indices 2, 3, 5 and 7 along with the AppComponent schedulers and activity holder.
        return (T) BasePresenterDependencyFactory.provide(component.module, Preconditions.checkComponentNotNull(component.appComponent.getSchedulersProvider()), component.interactorProvider.get(), component.navigatorProvider.get(), component.analyticsTrackerProvider.get(), Preconditions.checkComponentNotNull(component.appComponent.getActivityHolder()), component.settingsProvider.get());

        case 2: // eventsource.ScreenEventSource
        return (T) ActivityScopedNavigatorFactory.provide(component.module, Preconditions.checkComponentNotNull(component.appComponent.getStorage()));

        case 3: // ru.surfstudio.android.core.ui.event.ScreenEventDelegateManager
        // Depends on index 4, so resolving index 3 first builds index 4.
        return (T) ScreenEventDelegateManagerFactory.provide(component.module, component.presenterProvider.get());

        case 4: // settingsdata.SettingsDataSource
        return (T) ActivityRouterFactory.provide(component.module, Preconditions.checkComponentNotNull(component.appComponent.getStorage()));

        case 5: // screenstate.ScreenStateHolder
        // Uses navigationModule rather than module, together with index 6 and two AppComponent
        // services.
        return (T) ErrorSubscriberFactory.provide(component.navigationModule, component.viewStateProvider.get(), Preconditions.checkComponentNotNull(component.appComponent.getDataStore()), Preconditions.checkComponentNotNull(component.appComponent.activityProvider()));

        case 6: // app.snackbar.SnackbarShower
        return (T) ScreenScopeFactory.provide(component.module, Preconditions.checkComponentNotNull(component.appComponent.activityProvider()));

        case 7: // navigation.ActivityNavigator
        // Reads index 3, the same provider that index 1 uses.
        return (T) LifecycleSubscriptionHandlerFactory.provide(component.module, Preconditions.checkComponentNotNull(component.appComponent.activityProvider()), component.navigatorProvider.get());

        // initialize creates only indices 0 to 7, so any other value throws here.
        default: throw new AssertionError(index);
      }
    }
  }

  /**
   * Collects the AppComponent and optional modules; build fills in the defaults.
   */
  public static final class Builder {
    private ScreenModule module;

    private MessageErrorDebouncerFactory navigationModule;

    private OblaTiaScreen.Module screenModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      // The argument goes through checkNotNull before it is stored, and the Builder is returned
      // for chaining.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder module(ScreenModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder screenModule(OblaTiaScreen.Module screenModule) {
      this.screenModule = Preconditions.checkNotNull(screenModule);
      return this;
    }

    public OblaTiaScreen.Component build() {
      if (module == null) {
        this.module = new ScreenModule();
      }
      // No setter exists for navigationModule, so this branch always runs and creates a new
      // factory.
      if (navigationModule == null) {
        this.navigationModule = new MessageErrorDebouncerFactory();
      }
      if (screenModule == null) {
        this.screenModule = new OblaTiaScreen.Module();
      }
      // appComponent is the only input without a default; checkBuilderRequirement is applied to it
      // before construction.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new OblaTiaComponent(module, navigationModule, screenModule, appComponent);
    }
  }
}
