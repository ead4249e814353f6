package app.di2;

import app.board.wiring.BoardActivityPresenter;
import app.board.wiring.BoardViewBinder;
import app.core2.AppComponent;
import app.debounce.CacheProviderFactory;
import app.debounce.MessageErrorDebouncerFactory;
import app.di.ActivityNavigatorFactory;
import app.di.BasePresenterDependencyFactory;
import app.di.RepositoryFactory;
import app.di.ScreenEventDelegateManagerFactory;
import app.di.ScreenModule;
import app.di.SessionFactory;
import app.di.SnackbarShowerFactory;
import app.snackbar.SnackbarShower;
import cache.Cache;
import dagger.internal.DoubleCheck;
import app.di.support.Preconditions;
import events.ScreenEventDelegateManager;
import is.mdk.f_community.community.BoardActivityView;
import javax.inject.Provider;
import navigation.ActivityNavigator;
import repository.Repository;
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency;
import session.Session;

/**
 * Screen-scoped graph for the board view; bindings are memoized per component instance.
 */
public final class BoardComponent implements BoardScreen.Component {
    private final BoardComponent self = this;
    private Provider <Repository> repositoryProvider;
    private Provider <Session> sessionProvider;
    private Provider <ScreenEventDelegateManager> networkProvider;
    private Provider <SnackbarShower> analyticsProvider;
    private Provider <Cache> cacheProvider;
    private Provider <ActivityNavigator> settingsProvider;
    private Provider <BasePresenterDependency> presenterDependencyProvider;
    private Provider <BoardActivityPresenter> presenterProvider;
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
        initialize(dataModule, boardModule, boardModuleComponent, appComponent);
    }

    public static BoardComponentBuilder builder() {
        return new BoardComponentBuilder();
    }

    private BoardActivityView attachPresenter(BoardActivityView instance) {
        BoardViewBinder.setPresenter(instance, presenterProvider.get());
        return instance;
    }

    @Override
    public void inject(BoardActivityView boardActivityView) {
        this.attachPresenter(boardActivityView);
    }

    private void initialize(final ScreenModule dataModule,
            final MessageErrorDebouncerFactory boardModule, final BoardScreen.Module boardModuleComponent,
            final AppComponent appComponent) {
        // Ids map to cases in BoardProvider.get; changing one without the other wires the wrong
        // type and fails on the unchecked cast.
        this.repositoryProvider = DoubleCheck.provider(new BoardComponent.BoardProvider<>(this, 2));
        this.sessionProvider = DoubleCheck.provider(new BoardComponent.BoardProvider<>(this, 4));
        this.networkProvider = DoubleCheck.provider(new BoardComponent.BoardProvider<>(this, 3));
        this.analyticsProvider = DoubleCheck.provider(new BoardComponent.BoardProvider<>(this, 6));
        this.cacheProvider = DoubleCheck.provider(new BoardComponent.BoardProvider<>(this, 5));
        this.settingsProvider = DoubleCheck.provider(new BoardComponent.BoardProvider<>(this, 7));
        this.presenterDependencyProvider = DoubleCheck
                .provider(new BoardComponent.BoardProvider<>(this, 1));
        // Assigned last because case 0 reads presenterDependencyProvider, set just above.
        this.presenterProvider = DoubleCheck.provider(new BoardComponent.BoardProvider<>(this, 0));
    }

    public static final class BoardComponentBuilder {
        private ScreenModule dataModule;
        private MessageErrorDebouncerFactory boardModule;
        private BoardScreen.Module boardModuleComponent;
        private AppComponent appComponent;

        public BoardComponentBuilder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Only appComponent is required; the debouncer and screen modules default to new instances
         * when not set.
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

            // Throws if setAppComponent was never called.
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new BoardComponent(
                    dataModule, boardModule, boardModuleComponent, appComponent
            );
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
    private static final class BoardProvider<T> implements Provider <T> {
        private final int provider;
        private final BoardComponent component;

        BoardProvider(BoardComponent component, int provider) {
            this.component = component;
            this.provider = provider;
        }

        @Override
        public T get() {
            // An unknown id fails fast with an AssertionError carrying that id.
            switch(provider) {
                case 0:
                    // The board cache is built directly on each call, not through a memoized
                    // provider; the presenter itself is memoized, so this runs once per component.
                    return (T) new BoardActivityPresenter(
                            this.component.presenterDependencyProvider.get(),
                            BoardCacheModule.provideCache(component.boardModuleComponent),
                            Preconditions.checkNotNullFromComponent(this.component.appComponent.getNetworkClient())
                    );
                case 1:
                    return (T) BasePresenterDependencyFactory
                            .provideBasePresenterDependency(
                                    this.component.dataModule,
                                    Preconditions.checkNotNullFromComponent(this.component.appComponent.getSchedulersProvider()),
                                    this.component.repositoryProvider.get(),
                                    this.component.networkProvider.get(),
                                    this.component.cacheProvider.get(),
                                    Preconditions.checkNotNullFromComponent(this.component.appComponent.getActivityHolder()),
                                    this.component.settingsProvider.get()
                            );
                // Repository and session both read storage from the app component, each checked
                // for null.
                case 2:
                    return (T) RepositoryFactory.provideRepository(this.component.dataModule, Preconditions.checkNotNullFromComponent(this.component.appComponent.getStorage()));
                // Pulls the memoized session, so the first use here also triggers case 4.
                case 3:
                    return (T) ScreenEventDelegateManagerFactory.provideScreenEventDelegateManager(this.component.dataModule, this.component.sessionProvider.get());
                case 4:
                    return (T) SessionFactory.provideSession(this.component.dataModule, Preconditions.checkNotNullFromComponent(this.component.appComponent.getStorage()));
                // Depends on the memoized snackbar shower from case 6.
                case 5:
                    return (T) CacheProviderFactory.provideCache(this.component.boardModule, this.component.analyticsProvider
                            .get(), Preconditions.checkNotNullFromComponent(this.component.appComponent
                            .getDataStore()), Preconditions.checkNotNullFromComponent(this.component
                            .appComponent.getTertiaryService()));
                case 6:
                    return (T) SnackbarShowerFactory.provideSnackbarShower(this.component.dataModule, Preconditions.checkNotNullFromComponent(this.component.appComponent.getTertiaryService()));
                // Shares the memoized event delegate manager from case 3 with case 1.
                case 7:
                    return (T) ActivityNavigatorFactory.provideActivityNavigator(this.component.dataModule, Preconditions.checkNotNullFromComponent(this.component.appComponent.getTertiaryService()), this.component.networkProvider.get());
                default:
                    throw new AssertionError(provider);
            }
        }
    }
}
