/*
 * Builds the dependency graph for the ban-lists settings view and binds a presenter into that view
 * on inject. The Builder requires an AppComponent and falls back to a new ScreenModule, and the
 * constructor then wraps three index-numbered InstanceProviders in ScopedProvider. Resolving the
 * presenter provider (index 0) first pulls index 1, which in turn pulls index 2, which reads
 * storage from the AppComponent. Nothing is resolved until inject asks for index 0, so the chain
 * runs 0 → 1 → 2 at that point.
 */
package app.di2;

import app.core2.AppComponent;
import app.di.LifecycleSubscriptionHandlerFactory;
import app.di.ScreenModule;
import app.di.ScreenEventDelegateManagerFactory;
import app.di.ActivityRouterFactory;
import app.di.support.Preconditions;
import app.di.support.ScopedProvider;
import app.profile.binding.BanListsBinding;
import navigation.ActivityNavigator;
import is.mdk.app.f_profile.settings.banlists.BanListsSettingsActivityView;
import my.DependencyProvider;
import ru.surfstudio.android.core.ui.event.ScreenEventDelegateManager;

public final class BanListsSettingsComponent implements BanListsSettingsScreen.BanListsSettingsComponent {
  /**
   * Alias for this, given to every InstanceProvider so its get can reach the modules and sibling
   * providers of this component.
   */
  private final BanListsSettingsComponent component = this;

  /**
   * Index-2 provider, built from the module and the AppComponent storage; only index 1 reads it.
   */
  private DependencyProvider<scope.Companion> settingsDataProvider;

  /**
   * Index-1 provider, built from the module and settingsDataProvider; only index 0 reads it.
   */
  private DependencyProvider<ScreenEventDelegateManager> userInteractorProvider;

  /**
   * Index-0 provider whose value inject binds into the view as its presenter.
   */
  private DependencyProvider<ActivityNavigator> presenterProvider;

  private final ScreenModule module;

  private final AppComponent appComponent;

  /**
   * Private, so instances come only from Builder.build, which has already chosen a module and
   * applied the AppComponent requirement.
   */
  private BanListsSettingsComponent(ScreenModule module, AppComponent appComponent) {
    this.module = module;
    this.appComponent = appComponent;

    initialize(module, appComponent);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ScreenModule module, final AppComponent appComponent) {
    // InstanceProvider.get reads the sibling provider fields only when it is called, so all three
    // must be assigned here before inject runs.
    this.settingsDataProvider = ScopedProvider.of(new InstanceProvider<>(component, 2));
    this.userInteractorProvider = ScopedProvider.of(new InstanceProvider<>(component, 1));
    this.presenterProvider = ScopedProvider.of(new InstanceProvider<>(component, 0));
  }

  private BanListsSettingsActivityView injectBanListsSettingsView(
      BanListsSettingsActivityView instance) {
    // Asking for index 0 resolves index 1 and, through it, index 2 before the binding happens.
    BanListsBinding.bindPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(BanListsSettingsActivityView arg0) {
    injectBanListsSettingsView(arg0);
  }

  /**
   * Builds one dependency chosen by a fixed index; each case takes its inputs from the other
   * providers through component.
   */
  private static final class InstanceProvider<T> implements DependencyProvider<T> {
    private final BanListsSettingsComponent component;

    private final int index;

    InstanceProvider(BanListsSettingsComponent component, int index) {
      this.component = component;
      this.index = index;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
      switch (index) {
        case 0: // navigation.ActivityNavigator
        // The AppComponent's activityProvider goes through checkComponentNotNull, and index 1 is
        // resolved as the third argument.
        return (T) LifecycleSubscriptionHandlerFactory.provide(component.module, Preconditions.checkComponentNotNull(component.appComponent.activityProvider()), component.userInteractorProvider.get());

        case 1: // ru.surfstudio.android.core.ui.event.ScreenEventDelegateManager
        return (T) ScreenEventDelegateManagerFactory.provide(component.module, component.settingsDataProvider.get());

        case 2: // settingsdata.SettingsDataSource
        return (T) ActivityRouterFactory.provide(component.module, Preconditions.checkComponentNotNull(component.appComponent.getStorage()));

        // initialize creates only indices 0, 1 and 2, so any other value reaches this
        // AssertionError.
        default: throw new AssertionError(index);
      }
    }
  }

  /**
   * Collects the parent AppComponent and an optional ScreenModule; build fills in the default and
   * constructs the component.
   */
  public static final class Builder {
    private ScreenModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      // The argument goes through checkNotNull before it is stored, and the Builder is returned so
      // calls can be chained.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder module(ScreenModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /** The module instance is not used by this component; it is only checked for null. */
    @Deprecated
    public Builder settingsModule(BanListsSettingsScreen.BanListsSettingsModule settingsModule) {
      Preconditions.checkNotNull(settingsModule);
      return this;
    }

    public BanListsSettingsScreen.BanListsSettingsComponent build() {
      // When module was never called, a fresh ScreenModule is used instead.
      if (module == null) {
        this.module = new ScreenModule();
      }
      // appComponent has no default, so a caller has to set it before build;
      // checkBuilderRequirement is applied to it here.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new BanListsSettingsComponent(module, appComponent);
    }
  }
}
