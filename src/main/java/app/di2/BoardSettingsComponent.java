/*
 * Builds the dependency graph for the board settings screen and binds its presenter into a
 * BoardSettingsActivityView. It has the same shape as the board component: four modules and eight
 * DoubleCheck-wrapped BoardSettingsProvider instances selected by id. Creation is lazy: it starts
 * when inject requests the presenter and reaches the other ids through the presenter dependency
 * (id 1). Here the scope is id 2 and the screen state is id 4, and the presenter gets a
 * FragmentNavigator built in this class rather than one from the AppComponent. Only the
 * AppComponent must be set on the builder.
 */
package app.di2;

import app.boardsettings.BoardSettingsPresenter;
import app.boardsettings.BoardSettingsBinder;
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
import ru.surfstudio.android.core.mvp.error.ErrorHandler;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import ru.surfstudio.android.core.ui.event.ScreenEventDelegateManager;
import is.mdk.f_community.community.board_settings.BoardSettingsActivityView;
import javax.inject.Provider;
import navigation.ActivityNavigator;
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency;
import ru.surfstudio.android.core.ui.state.ScreenState;
import navigation.FragmentNavigator;

public final class BoardSettingsComponent implements BoardSettingsScreen.Component {
    private final BoardSettingsComponent self = this;
    /**
     * Scope binding (id 2); ids 3 and 4 both read it, so the event delegate manager and the screen
     * state share one scope.
     */
    private Provider <scope.Companion> repositoryProvider;
    /**
     * Screen state binding (id 4), built from the scope.
     */
    private Provider <ScreenState> sessionProvider;
    /**
     * Event delegate manager (id 3); reused by both the presenter dependency and the activity
     * navigator (id 7).
     */
    private Provider <ScreenEventDelegateManager> networkProvider;
    /**
     * Snackbar shower (id 6), needed only by the error handler.
     */
    private Provider <SnackbarShower> analyticsProvider;
    private Provider <ErrorHandler> cacheProvider;
    /**
     * Activity navigator (id 7), built from the event delegate manager.
     */
    private Provider <ActivityNavigator> settingsProvider;
    private Provider <BasePresenterDependency> presenterDependencyProvider;
    private Provider <BoardSettingsPresenter> presenterProvider;
    /**
     * No builder setter exists for this one, so build() always creates a default instance.
     */
    private final MessageErrorDebouncerFactory boardSettingsModule;
    private final AppComponent appComponent;
    private final BoardSettingsScreen.Module boardSettingsModuleComponent;
    private final ScreenModule dataModule;

    private BoardSettingsComponent(ScreenModule dataModule,
            MessageErrorDebouncerFactory boardSettingsModule,
            BoardSettingsScreen.Module boardSettingsModuleComponent, AppComponent appComponent) {
        this.dataModule = dataModule;
        this.appComponent = appComponent;
        this.boardSettingsModule = boardSettingsModule;
        this.boardSettingsModuleComponent = boardSettingsModuleComponent;
        // Called after every field is stored, because the providers created there read those
        // fields through the component reference when get() runs.
        initialize(dataModule, boardSettingsModule, boardSettingsModuleComponent, appComponent);
    }

    public static BoardSettingsComponentBuilder builder() {
        return new BoardSettingsComponentBuilder();
    }

    private BoardSettingsActivityView attachPresenter(
            BoardSettingsActivityView instance) {
        // The presenter provider is memoized, so repeated injections through one component bind
        // the same presenter; the view instance is returned unchanged.
        BoardSettingsBinder.bindPresenter(instance, presenterProvider.get());
        return instance;
    }

    @Override
    public void inject(BoardSettingsActivityView boardSettingsActivityView) {
        this.attachPresenter(boardSettingsActivityView);
    }

    private void initialize(final ScreenModule dataModule,
            final MessageErrorDebouncerFactory boardSettingsModule,
            final BoardSettingsScreen.Module boardSettingsModuleComponent,
            final AppComponent appComponent) {
        // Assignment order is free, since each provider resolves its siblings only inside get();
        // the second argument is the id the switch below dispatches on.
        this.repositoryProvider = DoubleCheck
                .provider(new BoardSettingsComponent.BoardSettingsProvider<>(this, 2));
        this.sessionProvider = DoubleCheck
                .provider(new BoardSettingsComponent.BoardSettingsProvider<>(this, 4));
        this.networkProvider = DoubleCheck
                .provider(new BoardSettingsComponent.BoardSettingsProvider<>(this, 3));
        this.analyticsProvider = DoubleCheck
                .provider(new BoardSettingsComponent.BoardSettingsProvider<>(this, 6));
        this.cacheProvider = DoubleCheck
                .provider(new BoardSettingsComponent.BoardSettingsProvider<>(this, 5));
        this.settingsProvider = DoubleCheck
                .provider(new BoardSettingsComponent.BoardSettingsProvider<>(this, 7));
        this.presenterDependencyProvider = DoubleCheck
                .provider(new BoardSettingsComponent.BoardSettingsProvider<>(this, 1));
        this.presenterProvider = DoubleCheck
                .provider(new BoardSettingsComponent.BoardSettingsProvider<>(this, 0));
    }

    public static final class BoardSettingsComponentBuilder {
        private ScreenModule dataModule;
        private MessageErrorDebouncerFactory boardSettingsModule;
        private BoardSettingsScreen.Module boardSettingsModuleComponent;
        private AppComponent appComponent;

        public BoardSettingsComponentBuilder setAppComponent(AppComponent appComponent) {
            // checkNotNull makes a null argument fail here with NullPointerException instead of
            // surfacing later.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public BoardSettingsComponentBuilder setDataModule(ScreenModule dataModule) {
            this.dataModule = Preconditions.checkNotNull(dataModule);
            return this;
        }

        /**
         * Missing optional modules are filled with defaults before the AppComponent check, which
         * throws IllegalStateException when setAppComponent was never called.
         */
        public BoardSettingsScreen.Component build() {
            if (dataModule == null) {
                dataModule = new ScreenModule();
            }

            if (boardSettingsModule == null) {
                boardSettingsModule = new MessageErrorDebouncerFactory();
            }

            if (boardSettingsModuleComponent == null) {
                boardSettingsModuleComponent = new BoardSettingsScreen.Module();
            }

            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new BoardSettingsComponent(
                    dataModule, boardSettingsModule, boardSettingsModuleComponent, appComponent
            );
        }

        public BoardSettingsComponentBuilder setBoardSettingsModule(
                BoardSettingsScreen.Module boardSettingsModuleComponent) {
            this.boardSettingsModuleComponent = Preconditions.checkNotNull(boardSettingsModuleComponent);
            return this;
        }

        private BoardSettingsComponentBuilder() {
        }
    }

    // Creates the binding selected by its id on first request.
    private static final class BoardSettingsProvider<T> implements Provider <T> {
        /**
         * Binding id for the switch in get(); only 0 to 7 are assigned, and others end in
         * AssertionError.
         */
        private final int provider;
        private final BoardSettingsComponent component;

        BoardSettingsProvider(BoardSettingsComponent component, int provider) {
            this.component = component;
            this.provider = provider;
        }

        @Override
        public T get() {
            // Each case builds a new instance; memoizing is left to the DoubleCheck wrapper around
            // this provider.
            switch(provider) {
                case 0:
                    // The FragmentNavigator is created per presenter from the AppComponent's
                    // activity provider, with android.R.id.content as its container id; since the
                    // presenter is memoized, this happens once per component.
                    return (T) new BoardSettingsPresenter(
                            component.presenterDependencyProvider.get(),
                            component.boardSettingsModuleComponent.getModel(),
                            new FragmentNavigator(Preconditions.checkNotNullFromComponent(
                                    component.appComponent.activityProvider()), android.R.id.content));
                case 1:
                    // Joins the schedulers provider and activity holder from the AppComponent with
                    // ids 4, 3, 5 and 7; asking for it forces all of those bindings into
                    // existence.
                    return (T) BasePresenterDependencyFactory
                            .provide(component.dataModule,
                                    Preconditions.checkNotNullFromComponent(component.appComponent.getSchedulersProvider()),
                                    component.sessionProvider.get(),
                                    component.networkProvider.get(),
                                    component.cacheProvider.get(),
                                    Preconditions.checkNotNullFromComponent(component.appComponent.getActivityHolder()),
                                    component.settingsProvider.get());
                case 2:
                    // The scope comes from the AppComponent's storage; checkNotNullFromComponent
                    // throws NullPointerException if that storage is null.
                    return (T) ActivityRouterFactory.provide(component.dataModule,
                            Preconditions.checkNotNullFromComponent(component.appComponent.getStorage()));
                // Pulls the memoized scope from case 2.
                case 3:
                    return (T) ScreenEventDelegateManagerFactory
                            .provide(
                                    component.dataModule, component.repositoryProvider.get()
                            );
                case 4:
                    // Shares the same memoized scope as case 3.
                    return (T) ActivityScopedNavigatorFactory.provide(component.dataModule,
                            component.repositoryProvider.get());
                case 5:
                    // Error handler built from the debouncer module, the snackbar shower (id 6),
                    // the data store and the activity provider.
                    return (T) ErrorSubscriberFactory
                            .provide(component.boardSettingsModule,
                                    component.analyticsProvider.get(),
                                    Preconditions.checkNotNullFromComponent(component.appComponent.getDataStore()),
                                    Preconditions.checkNotNullFromComponent(component.appComponent.activityProvider()));
                case 6:
                    return (T) ScreenScopeFactory.provide(component.dataModule,
                            Preconditions.checkNotNullFromComponent(component.appComponent.activityProvider()));
                case 7:
                    // Receives the event delegate manager from id 3, the same instance handed to
                    // the presenter dependency.
                    return (T) LifecycleSubscriptionHandlerFactory
                            .provide(component.dataModule,
                                    Preconditions.checkNotNullFromComponent(
                                            component.appComponent.activityProvider()),
                                    component.networkProvider.get());
                default:
                    throw new AssertionError(provider);
            }
        }
    }
}
