package app.di5;

import app.core2.AppComponent;
import app.debounce.ActivityErrorDebouncerFactory;
import debounce.ProvideActivityErrorDebouncerFactory;
import errors.ErrorHandler;
import event.ScreenEventDelegateManager;
import is.mdk.app.cf_tags.widget.popular_tag.PopularTagWidgetInjector;
import is.mdk.app.cf_tags.widget.popular_tag.PopularTagWidgetPresenter;
import is.mdk.app.cf_tags.widget.popular_tag.PopularTagWidgetView;
import navigation.ActivityNavigator;
import app.di.presenter.PresenterComponent;
import app.di.presenter.ProvideInteractorFactory;
import app.di.presenter.ProvideMapperFactory;
import app.di.presenter.ProvideNavigatorFactory;
import app.di.presenter.ProvidePresenterDependencyFactory;
import app.di.presenter.ProvideRepositoryPresenterFactory;
import app.di.presenter.ProvideRouterFactory;
import app.di.presenter.ProvideViewStateFactory;
import provider.DependencyProvider;
import route.RouteCategory;
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency;
import scope.ScreenScope;
import app.snackbar.SnackbarShower;
import state.ScreenState;
import app.di.support.Preconditions;
import app.di.support.ScopedProvider;

/**
 * Field names do not follow the types they carry. For example, presenterProvider yields a
 * ScreenState. Go by the type argument and the id passed in initialize.
 */
public final class PopularTagComponentImpl implements PopularTagWidgetConfigurator.PopularTagWidgetComponent {
    private DependencyProvider<PopularTagWidgetPresenter> widgetPresenterProvider;
    private DependencyProvider<BasePresenterDependency> dependencyProvider;
    private DependencyProvider<ScreenScope> featureViewProvider;
    private DependencyProvider<ScreenState> presenterProvider;
    private DependencyProvider<ScreenEventDelegateManager> interactorProvider;
    private DependencyProvider<RouteCategory> mapperProvider;
    private DependencyProvider<SnackbarShower> repositoryProvider;
    private DependencyProvider<ErrorHandler> dataSourceProvider;
    private DependencyProvider<ActivityNavigator> analyticsProvider;
    /**
     * Passed to each SwitchingProvider so its switch can reach this component's fields when get()
     * runs.
     */
    private final PopularTagComponentImpl component = this;
    private final AppComponent appDependency;
    private final PresenterComponent presentationModule;
    private final ActivityErrorDebouncerFactory dataModule;

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(PresenterComponent presentationModule, ActivityErrorDebouncerFactory dataModule,
          AppComponent appDependency) {
        // Providers read sibling fields only inside get(), so every field must be assigned before
        // the first get(). They are listed with dependencies first, e.g. id 3 before id 2, which
        // consumes it.
        this.featureViewProvider = ScopedProvider.of(new SwitchingProvider<>(component, 3));
        this.presenterProvider = ScopedProvider.of(new SwitchingProvider<>(component, 2));
        this.interactorProvider = ScopedProvider.of(new SwitchingProvider<>(component, 4));
        this.mapperProvider = ScopedProvider.of(new SwitchingProvider<>(component, 7));
        this.repositoryProvider = ScopedProvider.of(new SwitchingProvider<>(component, 6));
        this.dataSourceProvider = ScopedProvider.of(new SwitchingProvider<>(component, 5));
        this.analyticsProvider = ScopedProvider.of(new SwitchingProvider<>(component, 8));
        this.dependencyProvider = ScopedProvider.of(new SwitchingProvider<>(component, 1));
        this.widgetPresenterProvider = ScopedProvider.of(new SwitchingProvider<>(component, 0));
    }

    private PopularTagWidgetView injectPopularTagWidget(PopularTagWidgetView instance) {
        // Each inject call asks the provider again. The view gets its presenter only through
        // PopularTagWidgetInjector.
        PopularTagWidgetInjector.setPresenter(instance, widgetPresenterProvider.get());
        return instance;
    }

    @Override
    public void inject(PopularTagWidgetView view) {
        injectPopularTagWidget(view);
    }

    private PopularTagComponentImpl(PresenterComponent presentationModule,
        ActivityErrorDebouncerFactory dataModule, AppComponent appDependency) {
        this.presentationModule = presentationModule;
        this.appDependency = appDependency;
        this.dataModule = dataModule;
        // The three final fields are assigned first because every binding reads them through the
        // component at get() time.
        initialize(presentationModule, dataModule, appDependency);
    }

    public static final class Builder {
        private PresenterComponent presentationModule;

        private ActivityErrorDebouncerFactory dataModule;

        private AppComponent appDependency;

        private Builder() {
        }

        public Builder presentationModule(PresenterComponent presentationModule) {
            // A null argument is rejected here at the setter rather than at build().
            this.presentationModule = Preconditions.checkNotNull(presentationModule);
            return this;
        }

        public Builder appDependency(AppComponent appDependency) {
            this.appDependency = Preconditions.checkNotNull(appDependency);
            return this;
        }

        public PopularTagWidgetConfigurator.PopularTagWidgetComponent build() {
            // Unset modules fall back to new instances. dataModule has no setter, so it is always
            // created here.
            if (presentationModule == null) {
                this.presentationModule = new PresenterComponent();
            }
            if (dataModule == null) {
                this.dataModule = new ActivityErrorDebouncerFactory();
            }
            // appDependency has no default, so build fails here if appDependency(...) was never
            // called.
            Preconditions.checkBuilderRequirement(appDependency, AppComponent.class);
            return new PopularTagComponentImpl(presentationModule, dataModule, appDependency);
        }
    }

    private static final class SwitchingProvider<T> implements DependencyProvider<T> {
        private final PopularTagComponentImpl component;

        private final int id;

        SwitchingProvider(PopularTagComponentImpl component, int id) {
            this.component = component;
            this.id = id;
        }

        @SuppressWarnings("unchecked")
        @Override
        public T get() {
            // The id picks which binding to build. It must match the type argument of the field it
            // is stored in, because the unchecked cast to T cannot catch a mismatch.
            switch (id) {
                case 0: // is.mdk.app.cf_tags.widget.popular_tag.PopularTagWidgetPresenter
                // Built on binding 1. A null tags interactor from AppComponent fails at this call
                // rather than later inside the presenter.
                return (T) new PopularTagWidgetPresenter(component.dependencyProvider.get(), Preconditions.checkComponentNotNull(component.appDependency.tagsInteractor()));

                case 1: // ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency
                // Pulls bindings 2, 4, 5 and 8, which in turn pull 3, 6 and 7, so the first
                // presenter request builds the whole graph.
                return (T) ProvidePresenterDependencyFactory.providePresenterDependency(component.presentationModule, Preconditions.checkComponentNotNull(component.appDependency.schedulersProvider()), component.presenterProvider.get(), component.interactorProvider.get(), component.dataSourceProvider.get(), Preconditions.checkComponentNotNull(component.appDependency.connectionProvider()), component.analyticsProvider.get());

                case 2: // state.ScreenState
                return (T) ProvideRepositoryPresenterFactory.provideRepositoryPresenter(component.presentationModule, component.featureViewProvider.get());

                case 3: // scope.ScreenScope
                return (T) ProvideMapperFactory.provideMapper(component.presentationModule);

                case 4: // event.ScreenEventDelegateManager
                return (T) ProvideRouterFactory.provideRouter(component.presentationModule);

                case 5: // errors.ErrorHandler
                return (T) ProvideActivityErrorDebouncerFactory.provideActivityErrorDebouncer(component.dataModule, component.repositoryProvider.get(), Preconditions.checkComponentNotNull(component.appDependency.stringsProvider()), Preconditions.checkComponentNotNull(component.appDependency.activityProvider()));

                case 6: // app.snackbar.SnackbarShower
                return (T) ProvideViewStateFactory.provideViewState(component.presentationModule, Preconditions.checkComponentNotNull(component.appDependency.activityProvider()), component.mapperProvider.get());

                case 7: // route.RouteCategory
                return (T) ProvideNavigatorFactory.provideNavigator(component.presentationModule);

                case 8: // navigation.ActivityNavigator
                // Shares interactorProvider and mapperProvider with other bindings, and both go
                // through the same ScopedProvider wrapper.
                return (T) ProvideInteractorFactory.provideInteractor(component.presentationModule, Preconditions.checkComponentNotNull(component.appDependency.activityProvider()), component.interactorProvider.get(), component.mapperProvider.get());

                // initialize creates only ids 0 to 8, so reaching this line means a
                // SwitchingProvider was built with an unknown id.
                default: throw new AssertionError(id);
            }
        }
    }
}
