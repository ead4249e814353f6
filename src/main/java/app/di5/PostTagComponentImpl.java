/*
 * Builds the object graph for the post-tag widget and injects a PostTagPresenter into a
 * PostTagWidgetView. The Builder takes a required AppComponent and an optional
 * PresenterComponentBase, filling in defaults on build; the private constructor keeps the modules
 * and initialize creates nine SwitchingProvider bindings, ids 0 to 8, each wrapped by
 * ScopedProvider. On inject, binding 0 requests binding 1, which needs 2, 4, 5 and 8, and those in
 * turn need 3, 6 and 7. The bindings share state only through the component reference, reading its
 * modules and AppComponent getters.
 */
package app.di5;

import activity.ActivityProvider;
import app.core2.AppComponent;
import app.debounce.ErrorSubscriberFactory;
import app.debounce.MessageErrorDebouncerFactory;
import ru.surfstudio.android.core.mvp.error.ErrorHandler;
import ru.surfstudio.android.core.ui.event.ScreenEventDelegateManager;
import is.mdk.app.cf_tags.widget.post_tag.PostTagPresenter;
import is.mdk.app.cf_tags.widget.post_tag.PostTagWidgetInjector;
import is.mdk.app.cf_tags.widget.post_tag.PostTagWidgetView;
import navigation.ActivityNavigator;
import app.di.presenter.PresenterComponentBase;
import app.di.presenter.ProvideBaseInteractorFactory;
import app.di.presenter.ProvideBaseMapperFactory;
import app.di.presenter.ProvideBaseNavigatorFactory;
import app.di.presenter.ProvideBasePresenterDependencyFactory;
import app.di.presenter.ProvideBaseRepositoryPresenterFactory;
import app.di.presenter.ProvideBaseRouterFactory;
import app.di.presenter.ProvideBaseViewStateFactory;
import my.DependencyProvider;
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency;
import ru.surfstudio.android.core.mvp.scope.PersistentScope;
import app.snackbar.SnackbarShower;
import ru.surfstudio.android.core.ui.state.ScreenState;
import app.di.support.Preconditions;
import app.di.support.ScopedProvider;

public final class PostTagComponentImpl implements PostTagWidgetFactory.PostTagWidgetComponent {
    /**
     * Binding 0: the presenter given to the view by inject.
     */
    private DependencyProvider<PostTagPresenter> widgetPresenterProvider;
    /**
     * Binding 1: the presenter dependency that binding 0 takes as its first argument.
     */
    private DependencyProvider<BasePresenterDependency> dependencyProvider;
    /**
     * Binding 3: the PersistentScope made by ProvideBaseMapperFactory, consumed by binding 2.
     */
    private DependencyProvider<PersistentScope> featureViewProvider;
    private DependencyProvider<ScreenState> presenterProvider;
    private DependencyProvider<ScreenEventDelegateManager> interactorProvider;
    private DependencyProvider<ActivityProvider> mapperProvider;
    private DependencyProvider<SnackbarShower> repositoryProvider;
    private DependencyProvider<ErrorHandler> dataSourceProvider;
    private DependencyProvider<ActivityNavigator> analyticsProvider;
    /**
     * Handed to each SwitchingProvider so that get() can call the sibling providers and read the
     * stored modules.
     */
    private final PostTagComponentImpl component = this;
    private final AppComponent appDependency;
    private final PresenterComponentBase presentationModule;
    private final MessageErrorDebouncerFactory dataModule;

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Assigns providers so that inputs come before their users: 3 before 2, 7 before 6 before 5, 4
     * and 7 before 8, and binding 1 immediately before binding 0.
     */
    private void initialize(PresenterComponentBase presentationModule, MessageErrorDebouncerFactory dataModule,
          AppComponent appDependency) {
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

    /**
     * Getting binding 0 resolves the chain traced in SwitchingProvider.get; the same view instance
     * is returned after its presenter is set.
     */
    private PostTagWidgetView injectPostTagWidget(PostTagWidgetView instance) {
        PostTagWidgetInjector.setPresenter(instance, widgetPresenterProvider.get());
        return instance;
    }

    @Override
    public void inject(PostTagWidgetView view) {
        injectPostTagWidget(view);
    }

    /**
     * Keeps the modules that SwitchingProvider reads through component, then wires the providers;
     * only Builder.build can call it.
     */
    private PostTagComponentImpl(PresenterComponentBase presentationModule,
        MessageErrorDebouncerFactory dataModule, AppComponent appDependency) {
        this.presentationModule = presentationModule;
        this.appDependency = appDependency;
        this.dataModule = dataModule;
        initialize(presentationModule, dataModule, appDependency);
    }

    /**
     * Setters return the builder and may be chained in any order before build.
     */
    public static final class Builder {
        private PresenterComponentBase presentationModule;

        private MessageErrorDebouncerFactory dataModule;

        private AppComponent appDependency;

        private Builder() {
        }

        /**
         * Overrides the default PresenterComponentBase; the value passes through
         * Preconditions.checkNotNull before it is kept.
         */
        public Builder scopedWidgetModule(PresenterComponentBase presentationModule) {
            this.presentationModule = Preconditions.checkNotNull(presentationModule);
            return this;
        }

        /**
         * Required: build's requirement check looks only at this field.
         */
        public Builder appComponent(AppComponent appDependency) {
            this.appDependency = Preconditions.checkNotNull(appDependency);
            return this;
        }

        /**
         * Example: builder().appComponent(app).build() leaves both modules unset, so new
         * PresenterComponentBase and MessageErrorDebouncerFactory objects are made here; there is
         * no setter for dataModule, so it is always created here.
         */
        public PostTagWidgetFactory.PostTagWidgetComponent build() {
            if (presentationModule == null) {
                this.presentationModule = new PresenterComponentBase();
            }
            if (dataModule == null) {
                this.dataModule = new MessageErrorDebouncerFactory();
            }
            // Checked after the defaults because AppComponent alone cannot be created in place.
            Preconditions.checkBuilderRequirement(appDependency, AppComponent.class);
            return new PostTagComponentImpl(presentationModule, dataModule, appDependency);
        }
    }

    /**
     * Each instance serves a single id; get() switches on it and casts the result, which is
     * correct only while initialize pairs each id with a field of the matching type.
     */
    private static final class SwitchingProvider<T> implements DependencyProvider<T> {
        private final PostTagComponentImpl component;

        private final int id;

        SwitchingProvider(PostTagComponentImpl component, int id) {
            this.component = component;
            this.id = id;
        }

        @SuppressWarnings("unchecked")
        @Override
        public T get() {
            switch (id) {
                case 0: // is.mdk.app.cf_tags.widget.post_tag.PostTagPresenter
                // Built on binding 1. A null event bus from AppComponent fails at this call
                // rather than later inside the presenter.
                return (T) new PostTagPresenter(component.dependencyProvider.get(), Preconditions.checkComponentNotNull(component.appDependency.getRxBus()));

                case 1: // ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency
                // Takes the schedulers provider and activity holder from AppComponent plus
                // bindings 2, 4, 5 and 8; the null checks on AppComponent getters make a missing
                // object fail when this binding is first resolved.
                return (T) ProvideBasePresenterDependencyFactory.providePresenterDependency(component.presentationModule, Preconditions.checkComponentNotNull(component.appDependency.getSchedulersProvider()), component.presenterProvider.get(), component.interactorProvider.get(), component.dataSourceProvider.get(), Preconditions.checkComponentNotNull(component.appDependency.getActivityHolder()), component.analyticsProvider.get());

                case 2: // ru.surfstudio.android.core.ui.state.ScreenState
                // Depends on binding 3, so the PersistentScope is resolved along with this
                // ScreenState.
                return (T) ProvideBaseRepositoryPresenterFactory.provideRepositoryPresenter(component.presentationModule, component.featureViewProvider.get());

                case 3: // ru.surfstudio.android.core.mvp.scope.PersistentScope
                // Bindings 3, 4 and 7 need only presentationModule and no other binding.
                return (T) ProvideBaseMapperFactory.provideMapper(component.presentationModule);

                case 4: // ru.surfstudio.android.core.ui.event.ScreenEventDelegateManager
                return (T) ProvideBaseRouterFactory.provideRouter(component.presentationModule);

                // Depends on binding 6, which depends on 7, and on the data store and activity
                // provider from AppComponent.
                case 5: // ru.surfstudio.android.core.mvp.error.ErrorHandler
                return (T) ErrorSubscriberFactory.provide(component.dataModule, component.repositoryProvider.get(), Preconditions.checkComponentNotNull(component.appDependency.getDataStore()), Preconditions.checkComponentNotNull(component.appDependency.activityProvider()));

                case 6: // app.snackbar.SnackbarShower
                return (T) ProvideBaseViewStateFactory.provideViewState(component.presentationModule, Preconditions.checkComponentNotNull(component.appDependency.activityProvider()), component.mapperProvider.get());

                case 7: // activity.ActivityProvider
                return (T) ProvideBaseNavigatorFactory.provideNavigator(component.presentationModule);

                // Bindings 4 and 7 are shared: 4 is also read by binding 1, and 7 by binding 6.
                case 8: // navigation.ActivityNavigator
                return (T) ProvideBaseInteractorFactory.provideInteractor(component.presentationModule, Preconditions.checkComponentNotNull(component.appDependency.activityProvider()), component.interactorProvider.get(), component.mapperProvider.get());

                // Only an id outside 0 to 8 reaches here, and initialize creates none.
                default: throw new AssertionError(id);
            }
        }
    }
}
