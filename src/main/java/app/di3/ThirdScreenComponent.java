/*
 * Builds one HideDialogPresenter and shares it among three injection targets. A HideDialogView
 * receives it in its presenter field. Two MuteUserConfirmDialogFragment classes from different
 * packages each get a mute presenter that RouterProvider or InteractorProvider makes from
 * screenModule and that same HideDialogPresenter. Ten cached providers back the
 * HideDialogPresenter, but the mute presenters are obtained afresh on every injection call. The
 * ids differ from those of the other components here: the presenter dependency is id 5 and the
 * dialog navigator is id 1.
 */
package app.di3;

import app.core2.AppComponent;
import ru.surfstudio.android.core.ui.state.ScreenState;
import app.debounce.MessageErrorDebouncerFactory;
import app.debounce.ErrorSubscriberFactory;
import app.di.LifecycleSubscriptionHandlerFactory;
import app.di.ActivityRouterFactory;
import app.di.ActivityScopedNavigatorProvider;
import app.di.BasePresenterDependencyFactory;
import app.di.ScreenModule;
import app.di.ActivityScopedNavigatorFactory;
import app.di.ScreenEventDelegateManagerFactory;
import app.di.ScreenScopeFactory;
import app.hide.dialog.HideDialogPresenter;
import app.hide.dialog.HideDialogView;
import app.injection.activity.ActivityInjector;
import app.injection.activity.MuteUserConfirmDialogFragment;
import app.injection.activity.MuteUserPresenter;
import navigation.ActivityNavigator;
import dialognavigation.DialogNavigator;
import ru.surfstudio.android.core.mvp.error.ErrorHandler;
import ru.surfstudio.android.core.ui.event.ScreenEventDelegateManager;
import app.snackbar.SnackbarShower;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency;

public final class ThirdScreenComponent implements SettingsScreen.SettingsView {

  /**
   * Filled by case 4 from AppComponent storage; cases 2, 3 and 6 read it.
   */
  private Provider<scope.Companion> dataSourceProvider;

  private Provider<ScreenState> repositoryProvider;

  /**
   * Case 2 only forwards dataSourceProvider, so both return one and the same object.
   */
  private Provider<scope.Companion> mapperProvider;

  /**
   * Case 1 builds this from presenterModule and the app activity provider; only the
   * HideDialogPresenter consumes it.
   */
  private Provider<DialogNavigator> interactorProvider;

  private Provider<ScreenEventDelegateManager> routerProvider;

  private Provider<SnackbarShower> analyticsProvider;

  private Provider<ErrorHandler> resourcesProvider;

  private Provider<ActivityNavigator> navigatorProvider;

  private Provider<BasePresenterDependency> presenterDependencyProvider;

  /**
   * Holds the single HideDialogPresenter. All three injection paths read it, so they share one
   * instance per component.
   */
  private Provider<HideDialogPresenter> viewModelProvider;

  private final ThirdScreenComponent selfReference = this;

  private final SettingsScreen.SettingsModule screenModule;

  private final AppComponent appDependencies;

  private final ScreenModule presenterModule;

  private final MessageErrorDebouncerFactory networkModule;

  /**
   * Wraps providers without calling get, so nothing is constructed yet and the assignment order is
   * free.
   */
  private void initProviders(ScreenModule presenterModuleParam,
      MessageErrorDebouncerFactory networkModuleParam, SettingsScreen.SettingsModule screenModuleParam,
      AppComponent appDependenciesParam) {

    this.dataSourceProvider = DoubleCheck.provider(new SwitchingProvider<scope.Companion>(selfReference, 4
    ));
    this.repositoryProvider = DoubleCheck.provider(new SwitchingProvider<ScreenState>(selfReference, 3
    ));
    this.mapperProvider = DoubleCheck.provider(new SwitchingProvider<scope.Companion>(selfReference, 2
    ));
    this.interactorProvider = DoubleCheck.provider(new SwitchingProvider<DialogNavigator>(selfReference, 1
    ));
    this.routerProvider = DoubleCheck.provider(new SwitchingProvider<ScreenEventDelegateManager>(selfReference, 6
    ));
    this.analyticsProvider = DoubleCheck.provider(new SwitchingProvider<SnackbarShower>(selfReference, 8
    ));
    this.resourcesProvider = DoubleCheck.provider(new SwitchingProvider<ErrorHandler>(selfReference, 7
    ));
    this.navigatorProvider = DoubleCheck.provider(new SwitchingProvider<ActivityNavigator>(selfReference, 9
    ));
    this.presenterDependencyProvider = DoubleCheck.provider(new SwitchingProvider<BasePresenterDependency>(selfReference, 5
    ));
    this.viewModelProvider = DoubleCheck.provider(new SwitchingProvider<HideDialogPresenter>(selfReference, 0
    ));
  }

  /**
   * Assigning the field directly requires HideDialogView.presenter to be accessible from package
   * app.di3.
   */
  private HideDialogView injectMembers(HideDialogView instance) {
    instance.presenter = viewModelProvider.get();
    return instance;
  }

  /**
   * Hands the dialog a MuteUserPresenter obtained anew from RouterProvider on each call; only the
   * HideDialogPresenter inside it is cached.
   */
  private MuteUserConfirmDialogFragment injectActivityMuteDialogMembers(MuteUserConfirmDialogFragment instance) {
    ActivityInjector.injectPresenter(instance, provideActivityMuteUserPresenter());
    return instance;
  }

  private app.mute.MuteUserConfirmDialogFragment injectMuteDialogMembers(
      app.mute.MuteUserConfirmDialogFragment instance) {
    instance.presenter = provideMuteUserPresenter();
    return instance;
  }

  /**
   * Not cached by the component: each call invokes RouterProvider.provideRouter again, passing
   * screenModule and the cached HideDialogPresenter.
   */
  private MuteUserPresenter provideActivityMuteUserPresenter() {
    return RouterProvider.provideRouter(screenModule , viewModelProvider.get());
  }

  /**
   * Same pattern for the app.mute presenter type, via InteractorProvider.provideInteractor; no
   * caching happens at this level.
   */
  private app.mute.MuteUserPresenter provideMuteUserPresenter() {
    return InteractorProvider.provideInteractor(screenModule , viewModelProvider.get());
  }

  /**
   * Entry point for the app.injection.activity dialog. The app.mute dialog and HideDialogView use
   * the inject overloads, which Java selects by the argument's static type.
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

  /**
   * Stores all four modules before initProviders, so every branch finds its module set.
   */
  private ThirdScreenComponent(ScreenModule presenterModuleParam,
      MessageErrorDebouncerFactory networkModuleParam, SettingsScreen.SettingsModule screenModuleParam,
      AppComponent appDependenciesParam) {

    this.screenModule = screenModuleParam;
    this.appDependencies = appDependenciesParam;
    this.presenterModule = presenterModuleParam;
    this.networkModule = networkModuleParam;
    initProviders(presenterModule, networkModule, screenModule, appDependencies);

  }

  public static ThirdScreenComponentBuilder builder() {
    return new ThirdScreenComponentBuilder();
  }

  public static final class ThirdScreenComponentBuilder {

    private ScreenModule presenterModuleParam;

    private MessageErrorDebouncerFactory networkModuleParam;

    private SettingsScreen.SettingsModule screenModuleParam;

    private AppComponent appDependenciesParam;

    private ThirdScreenComponentBuilder() {
    }

    public ThirdScreenComponentBuilder setPresenterModule(ScreenModule presenterModuleParam) {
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
     * ScreenModule and SettingsModule default to new instances when unset.
     * MessageErrorDebouncerFactory has no setter and is always created here.
     * checkBuilderRequirement throws IllegalStateException if the AppComponent was never supplied.
     */
    public SettingsScreen.SettingsView build() {
      if (presenterModuleParam == null) {
        this.presenterModuleParam = new ScreenModule();
      }
      if (networkModuleParam == null) {
        this.networkModuleParam = new MessageErrorDebouncerFactory();
      }
      if (screenModuleParam == null) {
        this.screenModuleParam = new SettingsScreen.SettingsModule();
      }
      Preconditions.checkBuilderRequirement(appDependenciesParam, AppComponent.class);
      return new ThirdScreenComponent(presenterModuleParam, networkModuleParam, screenModuleParam, appDependenciesParam);
    }
  }

  /**
   * Picks a factory by id at get time, reading inputs through the component's cached providers.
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
      // First request for id 0, in call order: NavigatorProvider runs, then the AppComponent
      // values, then id 1, then id 5. Id 5 resolves id 3 (creating id 4), id 6 (reusing id 4), id
      // 7 (creating id 8) and id 9 (reusing id 6).
      switch (id) {

        case 0:
        // The router here is AppComponent.getRouter, not the screen's routerProvider (id 6).
        // NavigatorProvider.provideNavigator is called directly, but only once per component,
        // because this branch's result is cached.
        return (T) new HideDialogPresenter(NavigatorProvider.provideNavigator(component.screenModule), Preconditions.checkNotNullFromComponent(component.appDependencies.getSyncScheduler()), Preconditions.checkNotNullFromComponent(component.appDependencies.getRouter()), component.interactorProvider.get(), component.presenterDependencyProvider.get());

        case 1:
        // Needs only presenterModule and the app activity provider, so it never triggers another
        // screen binding.
        return (T) ActivityScopedNavigatorProvider.provide(component.presenterModule, Preconditions.checkNotNullFromComponent(component.appDependencies.activityProvider()));

        case 2:
        return (T) component.dataSourceProvider.get();

        case 3:
        return (T) ActivityScopedNavigatorFactory.provide(component.presenterModule, component.dataSourceProvider.get());

        case 4:
        return (T) ActivityRouterFactory.provide(component.presenterModule, Preconditions.checkNotNullFromComponent(component.appDependencies.getStorage()));

        case 5:
        // Arguments evaluate left to right: schedulers, then ids 3, 6 and 7, the activity holder
        // and id 9. checkNotNullFromComponent throws NullPointerException when an AppComponent
        // getter yields null.
        return (T) BasePresenterDependencyFactory.provide(component.presenterModule, Preconditions.checkNotNullFromComponent(component.appDependencies.getSchedulersProvider()), component.repositoryProvider.get(), component.routerProvider.get(), component.resourcesProvider.get(), Preconditions.checkNotNullFromComponent(component.appDependencies.getActivityHolder()), component.navigatorProvider.get());

        case 6:
        return (T) ScreenEventDelegateManagerFactory.provide(component.presenterModule, component.dataSourceProvider.get());

        case 7:
        // The only branch fed by networkModule; it draws the snackbar shower from id 8.
        return (T) ErrorSubscriberFactory.provide(component.networkModule, component.analyticsProvider.get(), Preconditions.checkNotNullFromComponent(component.appDependencies.getDataStore()), Preconditions.checkNotNullFromComponent(component.appDependencies.activityProvider()));

        case 8:
        return (T) ScreenScopeFactory.provide(component.presenterModule, Preconditions.checkNotNullFromComponent(component.appDependencies.activityProvider()));

        case 9:
        // Takes the event delegate manager from id 6, so requesting the navigator alone creates
        // ids 4 and 6 first.
        return (T) LifecycleSubscriptionHandlerFactory.provide(component.presenterModule, Preconditions.checkNotNullFromComponent(component.appDependencies.activityProvider()), component.routerProvider.get());

        default:
        // Any id other than 0 to 9 ends here.
        throw new AssertionError(id);
      }
    }
  }
}
