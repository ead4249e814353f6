/*
 * Builds the dependency graph for the board screen and hands its presenter to a BoardActivityView.
 * The constructor stores the modules and fills eight providers. Each is a BoardProvider tagged
 * with an id and wrapped by DoubleCheck, so a binding is created only when first requested and is
 * then reused for the life of this component. Asking for the presenter in inject cascades through
 * the presenter dependency (id 1) into the remaining ids. Bindings needed by several others, such
 * as the scope and the event delegate manager, therefore come out as one shared instance.
 */
package app.di2;

import app.board.wiring.BoardActivityPresenter;
import app.board.wiring.BoardViewBinder;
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
import is.mdk.f_community.community.BoardActivityView;
import javax.inject.Provider;
import navigation.ActivityNavigator;
import ru.surfstudio.android.core.mvp.error.ErrorHandler;
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency;
import ru.surfstudio.android.core.ui.event.ScreenEventDelegateManager;
import ru.surfstudio.android.core.ui.state.ScreenState;

public final class BoardComponent implements BoardScreen.Component {
    private final BoardComponent self = this;
    /**
     * Scope binding (id 3), read by both the screen state (id 2) and the event delegate manager
     * (id 4), so they receive the same object.
     */
    private Provider<scope.Companion> scopeProvider;
    private Provider<ScreenState> screenStateProvider;
    private Provider<ScreenEventDelegateManager> eventDelegateProvider;
    private Provider<SnackbarShower> snackbarProvider;
    private Provider<ErrorHandler> errorHandlerProvider;
    private Provider<ActivityNavigator> activityNavigatorProvider;
    private Provider<BasePresenterDependency> presenterDependencyProvider;
    private Provider<BoardActivityPresenter> presenterProvider;
    /**
     * The builder has no setter for this module, so it is always the default instance created in
     * build().
     */
    private final MessageErrorDebouncerFactory boardModule;
    private final AppComponent appComponent;
    private final BoardScreen.Module boardModuleComponent;
    private final ScreenModule dataModule;

    private BoardComponent(ScreenModule dataModule, MessageErrorDebouncerFactory boardModule,
            BoardScreen.Module boardModuleComponent, AppComponent appComponent) {
        this.dataModule = dataModule;
        this.appComponent = appComponent;
        this.boardModule = boardModule;
        this.boardModuleComponent = boardModuleComponent;
        // Runs last, so every field BoardProvider.get() may read, modules and providers alike, is
        // set before inject can be called.
        initialize();
    }

    public static BoardComponentBuilder builder() {
        return new BoardComponentBuilder();
    }

    @Override
    public void inject(BoardActivityView boardActivityView) {
        // Because the presenter provider is memoized, injecting several views through one
        // component gives them all the same presenter.
        BoardViewBinder.setPresenter(boardActivityView, presenterProvider.get());
    }

    private void initialize() {
        // The order of these assignments is free: a BoardProvider keeps only the component
        // reference and reads sibling fields when get() runs, by which time all eight are set. The
        // ids are private to this class and do not match the numbering in the other screen
        // components.
        this.scopeProvider = DoubleCheck.provider(new BoardProvider<scope.Companion>(this, 3));
        this.screenStateProvider = DoubleCheck.provider(new BoardProvider<ScreenState>(this, 2));
        this.eventDelegateProvider = DoubleCheck.provider(new BoardProvider<ScreenEventDelegateManager>(this, 4));
        this.snackbarProvider = DoubleCheck.provider(new BoardProvider<SnackbarShower>(this, 6));
        this.errorHandlerProvider = DoubleCheck.provider(new BoardProvider<ErrorHandler>(this, 5));
        this.activityNavigatorProvider = DoubleCheck.provider(new BoardProvider<ActivityNavigator>(this, 7));
        this.presenterDependencyProvider = DoubleCheck.provider(new BoardProvider<BasePresenterDependency>(this, 1));
        this.presenterProvider = DoubleCheck.provider(new BoardProvider<BoardActivityPresenter>(this, 0));
    }

    public static final class BoardComponentBuilder {
        private ScreenModule dataModule;
        private MessageErrorDebouncerFactory boardModule;
        private BoardScreen.Module boardModuleComponent;
        private AppComponent appComponent;

        public BoardComponentBuilder setAppComponent(AppComponent appComponent) {
            // Null is rejected here with a NullPointerException, at set time rather than in
            // build().
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Unset optional modules become new default instances; a missing AppComponent makes
         * checkBuilderRequirement throw IllegalStateException, so no component is created.
         */
        public BoardScreen.Component build() {
            if (dataModule == null) {
                dataModule = new ScreenModule();
            }
            if (boardModule == null) {
                boardModule = new MessageErrorDebouncerFactory();
            }
            if (boardModuleComponent == null) {
                boardModuleComponent = new BoardScreen.Module();
            }
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new BoardComponent(dataModule, boardModule, boardModuleComponent, appComponent);
        }

        public BoardComponentBuilder setDataModule(ScreenModule dataModule) {
            this.dataModule = Preconditions.checkNotNull(dataModule);
            return this;
        }

        public BoardComponentBuilder setBoardModule(BoardScreen.Module boardModuleComponent) {
            this.boardModuleComponent = Preconditions.checkNotNull(boardModuleComponent);
            return this;
        }

        private BoardComponentBuilder() {
        }
    }

    // Creates the binding selected by its id on first request.
    private static final class BoardProvider<T> implements Provider<T> {
        /**
         * Which binding get() builds; initialize only passes 0 to 7, and any other value reaches
         * the AssertionError.
         */
        private final int provider;
        private final BoardComponent component;

        BoardProvider(BoardComponent component, int provider) {
            this.component = component;
            this.provider = provider;
        }

        @Override
        @SuppressWarnings("unchecked")
        public T get() {
            // Each case constructs a new object; reuse comes solely from the DoubleCheck wrapper,
            // so an unwrapped BoardProvider would build again on every call.
            switch (provider) {
                case 0:
                    // Model and fragment navigator are taken straight from the module and the
                    // AppComponent; checkNotNullFromComponent throws NullPointerException if the
                    // AppComponent returns null.
                    return (T) new BoardActivityPresenter(component.presenterDependencyProvider.get(),
                            component.boardModuleComponent.getModel(),
                            Preconditions.checkNotNullFromComponent(component.appComponent.fragmentNavigator()));
                case 1:
                    // Combines ids 2, 4, 5 and 7 from the memoized providers with the schedulers
                    // provider and activity holder from the AppComponent.
                    return (T) BasePresenterDependencyFactory.provide(component.dataModule, Preconditions.checkNotNullFromComponent(component.appComponent.getSchedulersProvider()), component.screenStateProvider.get(), component.eventDelegateProvider.get(), component.errorHandlerProvider.get(), Preconditions.checkNotNullFromComponent(component.appComponent.getActivityHolder()), component.activityNavigatorProvider.get());
                case 2:
                    return (T) ActivityScopedNavigatorFactory.provide(component.dataModule, component.scopeProvider.get());
                case 3:
                    return (T) ActivityRouterFactory.provide(component.dataModule, Preconditions.checkNotNullFromComponent(component.appComponent.getStorage()));
                case 4:
                    return (T) ScreenEventDelegateManagerFactory.provide(component.dataModule, component.scopeProvider.get());
                case 5:
                    // The snackbar shower from id 6 plus the data store and activity provider
                    // build the error handler.
                    return (T) ErrorSubscriberFactory.provide(component.boardModule, component.snackbarProvider.get(), Preconditions.checkNotNullFromComponent(component.appComponent.getDataStore()), Preconditions.checkNotNullFromComponent(component.appComponent.activityProvider()));
                case 6:
                    return (T) ScreenScopeFactory.provide(component.dataModule, Preconditions.checkNotNullFromComponent(component.appComponent.activityProvider()));
                case 7:
                    // Takes the same event delegate manager instance that id 1 receives.
                    return (T) LifecycleSubscriptionHandlerFactory.provide(component.dataModule, Preconditions.checkNotNullFromComponent(component.appComponent.activityProvider()), component.eventDelegateProvider.get());
                default:
                    throw new AssertionError(provider);
            }
        }
    }
}
