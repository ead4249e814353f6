/*
 * Builds the sign-in screen's SignInPresenter and OAuthManager from an AppComponent and three
 * screen modules, then binds the presenter and a SnackbarShower into a SignInActivityView.
 * initialize wraps nine SignInProvider ids in Dagger's DoubleCheck. Each provider therefore
 * constructs its object on the first get and returns that same instance for the life of this
 * component. Providers read the component's fields and each other only when get runs, so
 * initialize must finish first. App-level services pass through checkNotNullFromComponent, which
 * throws a NullPointerException if an AppComponent getter returns null.
 */
package app.di2;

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
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import ru.surfstudio.android.core.mvp.error.ErrorHandler;
import javax.inject.Provider;
import navigation.ActivityNavigator;
import ru.surfstudio.android.core.ui.event.ScreenEventDelegateManager;
import ru.surfstudio.android.core.ui.state.ScreenState;
import app.signin.SignInBinding;
import app.signin.SignInPresenter;
import app.snackbar.SnackbarShower;
import is.mdk.app.f_auth.sign_in.SignInActivityView;
import oauth.CookieManagerHelper;
import oauth.OAuthManager;
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency;

public final class SignInComponent implements SignInScreen.Component {
  private final ScreenModule screenModule;
  private final AppComponent appComponent;
  private final MessageErrorDebouncerFactory debouncerFactory;
  private final SignInScreen.Module module;
  private final SignInComponent self = this;
  private Provider<ScreenState> screenEventHandlerProvider;
  private Provider<scope.Companion> screenStateProvider;
  private Provider<ScreenEventDelegateManager> screenEventDelegateManagerProvider;
  private Provider<SnackbarShower> snackbarShowerProvider;
  private Provider<ErrorHandler> dialogsProvider;
  private Provider<ActivityNavigator> activityNavigatorProvider;
  private Provider<BasePresenterDependency> basePresenterDependencyProvider;
  private Provider<OAuthManager> oAuthManagerProvider;
  private Provider<SignInPresenter> signInPresenterProvider;

  public static SignInComponentBuilder builder() {
    return new SignInComponentBuilder();
  }

  /**
   * Each call creates a new CookieManagerHelper. Its one caller is case 8, which DoubleCheck runs
   * once, so one helper is built per component. A null cookie manager or cookie sync manager
   * throws a NullPointerException.
   */
  private CookieManagerHelper createSignInRouter() {
    return new CookieManagerHelper(Preconditions.checkNotNullFromComponent(appComponent.getCookieManager()), Preconditions.checkNotNullFromComponent(appComponent.getCookieSyncManager()));
  }

  private void initialize(final ScreenModule screenModuleParam,
      final MessageErrorDebouncerFactory debouncerFactoryParam,
      final SignInScreen.Module moduleParam, final AppComponent appComponentParam) {
    // Ids map to cases: 2 ActivityScopedNavigatorFactory, 4 ActivityRouterFactory, 3 event
    // delegate manager, 6 ScreenScopeFactory, 5 ErrorSubscriberFactory, 7
    // LifecycleSubscriptionHandlerFactory, 1 base presenter dependency, 8 OAuthManager and 0
    // presenter.
    this.screenEventHandlerProvider = DoubleCheck.provider(new SignInProvider<>(self, 2));
    this.screenStateProvider = DoubleCheck.provider(new SignInProvider<>(self, 4));
    this.screenEventDelegateManagerProvider = DoubleCheck.provider(new SignInProvider<>(self, 3));
    this.snackbarShowerProvider = DoubleCheck.provider(new SignInProvider<>(self, 6));
    this.dialogsProvider = DoubleCheck.provider(new SignInProvider<>(self, 5));
    this.activityNavigatorProvider = DoubleCheck.provider(new SignInProvider<>(self, 7));
    this.basePresenterDependencyProvider = DoubleCheck.provider(new SignInProvider<>(self, 1));
    this.oAuthManagerProvider = DoubleCheck.provider(new SignInProvider<>(self, 8));
    this.signInPresenterProvider = DoubleCheck.provider(new SignInProvider<>(self, 0));
  }

  private SignInActivityView injectSignInView(SignInActivityView instance) {
    // Id 0 pulls ids 1, 3, 8 and 7. Because of DoubleCheck, the event delegate manager read by ids
    // 0, 1, 7 and 8 is a single object.
    SignInBinding.bindPresenter(instance, signInPresenterProvider.get());
    // The shower bound here is the same instance the error handler of id 5 received.
    SignInBinding.bindSnackbar(instance, snackbarShowerProvider.get());
    return instance;
  }

  @Override
  public void inject(SignInActivityView instance) {
    injectSignInView(instance);
  }

  public static final class SignInComponentBuilder {
    private ScreenModule screenModule;

    private MessageErrorDebouncerFactory debouncerFactory;

    private SignInScreen.Module module;

    private AppComponent appComponent;

    private SignInComponentBuilder() {

    }

    public SignInScreen.Component build() {
      // Unset modules get new defaults that stay in the builder, so a repeated build hands the
      // same objects to a new component. There is no setter for debouncerFactory.
      if (screenModule == null) {
        this.screenModule = new ScreenModule();
      }
      if (debouncerFactory == null) {
        this.debouncerFactory = new MessageErrorDebouncerFactory();
      }
      if (module == null) {
        this.module = new SignInScreen.Module();
      }
      // appComponent has no default; if it was never set, this throws an IllegalStateException
      // naming AppComponent.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new SignInComponent(screenModule, debouncerFactory, module, appComponent);
    }

    public SignInComponentBuilder appComponent(AppComponent appComponent) {
      // checkNotNull throws a NullPointerException on a null argument, so a field set through
      // these methods is never null.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public SignInComponentBuilder screenModule(ScreenModule screenModule) {
      this.screenModule = Preconditions.checkNotNull(screenModule);
      return this;
    }

    public SignInComponentBuilder signInModule(SignInScreen.Module module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }

  private SignInComponent(ScreenModule screenModuleParam,
      MessageErrorDebouncerFactory debouncerFactoryParam, SignInScreen.Module moduleParam,
      AppComponent appComponentParam) {
    // Fields are stored before initialize, because every provider reads them on each get.
    this.screenModule = screenModuleParam;
    this.appComponent = appComponentParam;
    this.debouncerFactory = debouncerFactoryParam;
    this.module = moduleParam;
    initialize(screenModuleParam, debouncerFactoryParam, moduleParam, appComponentParam);

  }

  private static final class SignInProvider<T> implements Provider<T> {
    private final SignInComponent component;

    private final int id;

    SignInProvider(SignInComponent component, int id) {
      this.component = component;
      this.id = id;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
      // The casts to T are unchecked, so each field's declared type must match what its id builds,
      // or a ClassCastException appears at the caller.
      switch (id) {
        case 0: {
          // The module contributes through RepositoryProvider2. The OAuthManager from id 8 and the
          // navigator from id 7 are the same instances used elsewhere in this component.
          return (T) new SignInPresenter(component.basePresenterDependencyProvider.get(), RepositoryProvider2.provide(component.module), component.screenEventDelegateManagerProvider.get(), Preconditions.checkNotNullFromComponent(component.appComponent.getSessionInteractor()), Preconditions.checkNotNullFromComponent(component.appComponent.getEventBus()), Preconditions.checkNotNullFromComponent(component.appComponent.getSessionChangedInteractor()), component.oAuthManagerProvider.get(), component.activityNavigatorProvider.get(), Preconditions.checkNotNullFromComponent(component.appComponent.getCrashReporter()));
        }
        case 1: {
          // The ScreenState argument comes from screenEventHandlerProvider, which holds id 2. Id 3
          // is requested again by id 7 but constructed only once.
          return (T) BasePresenterDependencyFactory.provide(component.screenModule, Preconditions.checkNotNullFromComponent(component.appComponent.getSchedulersProvider()), component.screenEventHandlerProvider.get(), component.screenEventDelegateManagerProvider.get(), component.dialogsProvider.get(), Preconditions.checkNotNullFromComponent(component.appComponent.getActivityHolder()), component.activityNavigatorProvider.get());
        }
        case 2: {
          return (T) ActivityScopedNavigatorFactory.provide(component.screenModule, Preconditions.checkNotNullFromComponent(component.appComponent.getStorage()));
        }
        case 3: {
          return (T) ScreenEventDelegateManagerFactory.provide(component.screenModule, component.screenStateProvider.get());
        }
        case 4: {
          return (T) ActivityRouterFactory.provide(component.screenModule, Preconditions.checkNotNullFromComponent(component.appComponent.getStorage()));
        }
        case 5: {
          return (T) ErrorSubscriberFactory.provide(component.debouncerFactory, component.snackbarShowerProvider.get(), Preconditions.checkNotNullFromComponent(component.appComponent.getDataStore()), Preconditions.checkNotNullFromComponent(component.appComponent.activityProvider()));
        }
        case 6: {
          return (T) ScreenScopeFactory.provide(component.screenModule, Preconditions.checkNotNullFromComponent(component.appComponent.activityProvider()));
        }
        case 7: {
          return (T) LifecycleSubscriptionHandlerFactory.provide(component.screenModule, Preconditions.checkNotNullFromComponent(component.appComponent.activityProvider()), component.screenEventDelegateManagerProvider.get());
        }
        case 8: {
          // This case combines the activity provider, a new CookieManagerHelper, the shared event
          // delegate manager of id 3 and the billing client.
          return (T) new OAuthManager(Preconditions.checkNotNullFromComponent(component.appComponent.activityProvider()), component.createSignInRouter(), component.screenEventDelegateManagerProvider.get(), Preconditions.checkNotNullFromComponent(component.appComponent.getBillingClient()));
        }
        // initialize hands out only ids 0 to 8, so any other id ends here.
        default:         throw new AssertionError(id);
      }
    }
  }
}
