package app.di2;

import static app.di.support.Preconditions.checkBuilderRequirement;
import static app.di.support.Preconditions.checkComponentNotNull;
import static app.di.support.Preconditions.checkNotNull;

import is.mdk.app.f_new_post.new_post.NewPostActivityView;

import app.di.ScreenModule;
import app.debounce.MessageErrorDebouncerFactory;
import app.debounce.ErrorHandlerFactory;
import app.core2.AppComponent;
import app.di.ActivityNavigatorFactory;
import app.di.BasePresenterDependencyFactory;
import app.di.DialogNavigatorFactory;
import app.di.EventDelegateManagerFactory;
import app.di.EventDelegateRegistryFactory;
import app.di.ScreenStateFactory;
import app.di.SnackbarShowerFactory;
import app.di.inject.Provider;
import app.di.support.ScopedProvider;
import app.delegate.ScreenEventDelegateManager;
import app.dialog.DialogNavigator;
import app.error.ErrorHandler;
import app.event.EventDelegateRegistry;
import app.navigation.ActivityNavigator;
import app.newpost.NewPostPresenter;
import app.newpost.NewPostViewInjector;
import app.newpost.dialog.BottomDialogNewPostFragment;
import app.newpost.dialog.BottomDialogNewPostInjector;
import app.newpost.sheet.EditorDependency;
import app.newpost.sheet.FragmentSheetNewPostBottomDialogFragment;
import app.newpost.sheet.FragmentSheetNewPostInjector;
import app.snackbar.SnackbarShower;
import app.state.ScreenState;
import app.feed.player.RememberingVisibilityTracker;

import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency;

/**
 * Screen-scoped graph for the new post activity and its bottom dialog and sheet fragments. All of
 * them share one presenter.
 */
public final class NewPostComponent implements NewPostScreen.NewPostComponent {

    private Provider<ScreenState> presenterFactoryProvider;
    private Provider<EventDelegateRegistry> dependencyProvider;
    private Provider<ScreenEventDelegateManager> screenEventDelegateManagerProvider;
    private Provider<SnackbarShower> snackbarShowerProvider;
    private Provider<ErrorHandler> screenEventProvider;
    private Provider<ActivityNavigator> activityNavigatorProvider;
    private Provider<BasePresenterDependency> basePresenterDependencyProvider;
    private Provider<DialogNavigator> dialogNavigatorProvider;
    private Provider<RememberingVisibilityTracker> rememberingVisibilityTrackerProvider;
    private Provider<NewPostPresenter> newPostPresenterProvider;

    private final NewPostComponent self = this;
    private final ScreenModule appModule;
    private final AppComponent coreModule;
    private final MessageErrorDebouncerFactory dataModule;
    private final NewPostScreen.NewPostModule newPostModule;
    private final NewPostScreen.NewPostDependencies dependencies;

    /**
     * The id picks the recipe and must match its field assignment in initProviders.
     */
    private static final class ComponentProvider<T> implements Provider<T> {
        private final NewPostComponent component;
        private final int id;

        ComponentProvider(NewPostComponent component, int id) {
            this.component = component;
            this.id = id;
        }

        @Override
        public T get() {
            switch (id) {
                case 0: {
                    // The presenter gets the scoped delegate manager directly as well as inside
                    // the base dependency (id 1), so both references point to one instance.
                    return (T) new NewPostPresenter(component.basePresenterDependencyProvider.get(), component.screenEventDelegateManagerProvider.get(), checkComponentNotNull(this.component.coreModule.postInteractor()), NewPostModule_ProvidesFactory.provide(component.newPostModule), checkComponentNotNull(this.component.coreModule.mediaInteractor()), checkComponentNotNull(this.component.coreModule.tagsInteractor()), component.dialogNavigatorProvider.get(), component.activityNavigatorProvider.get(), checkComponentNotNull(this.component.coreModule.userInteractor()), checkComponentNotNull(this.component.coreModule.draftStorage()), checkComponentNotNull(this.component.coreModule.locationInteractor()), checkComponentNotNull(this.component.coreModule.profileInteractor()), checkComponentNotNull(this.component.coreModule.analyticsService()), component.rememberingVisibilityTrackerProvider.get(), checkComponentNotNull(this.component.coreModule.permissionsManager()), checkComponentNotNull(this.component.coreModule.boardInteractor()));
                }
                case 1: {
                    return (T) BasePresenterDependencyFactory.provide(this.component.appModule, checkComponentNotNull(this.component.coreModule.schedulersProvider()), component.presenterFactoryProvider.get(), component.screenEventDelegateManagerProvider.get(), component.screenEventProvider.get(), checkComponentNotNull(this.component.coreModule.connectionProvider()), component.activityNavigatorProvider.get());
                }
                case 2: {
                    return (T) ScreenStateFactory.provide(this.component.appModule, checkComponentNotNull(this.component.coreModule.persistentScope()));
                }
                case 3: {
                    return (T) EventDelegateManagerFactory.provide(this.component.appModule, component.dependencyProvider.get());
                }
                case 4: {
                    return (T) EventDelegateRegistryFactory.provide(this.component.appModule, checkComponentNotNull(this.component.coreModule.persistentScope()));
                }
                case 5: {
                    return (T) ErrorHandlerFactory.provide(this.component.dataModule, component.snackbarShowerProvider.get(), checkComponentNotNull(this.component.coreModule.stringsProvider()), checkComponentNotNull(this.component.coreModule.activityProvider()));
                }
                case 6: {
                    return (T) SnackbarShowerFactory.provide(this.component.appModule, checkComponentNotNull(this.component.coreModule.activityProvider()));
                }
                case 7: {
                    return (T) ActivityNavigatorFactory.provide(this.component.appModule, checkComponentNotNull(this.component.coreModule.activityProvider()), component.screenEventDelegateManagerProvider.get());
                }
                case 8: {
                    return (T) DialogNavigatorFactory.provide(this.component.appModule, checkComponentNotNull(this.component.coreModule.activityProvider()));
                }
                case 9: {
                    // The tracker is built from the separate dependencies module plus core
                    // schedulers and analytics.
                    return (T) new RememberingVisibilityTracker(DependenciesModule_ProvidesFactory.provide(component.dependencies), checkComponentNotNull(this.component.coreModule.schedulersProvider()), checkComponentNotNull(this.component.coreModule.analyticsService()));
                }
            }
            // Reached only for an unmapped id. Ids 0 to 9 are assigned.
            throw new AssertionError(id);
        }
    }

    /**
     * Assignment order is free, since providers resolve lazily after construction.
     */
    private void initProviders(ScreenModule appModule, MessageErrorDebouncerFactory dataModule, NewPostScreen.NewPostModule newPostModule, NewPostScreen.NewPostDependencies dependencies, AppComponent coreModule) {
        this.presenterFactoryProvider = ScopedProvider.of(new ComponentProvider<>(self, 2));
        this.dependencyProvider = ScopedProvider.of(new ComponentProvider<>(self, 4));
        this.screenEventDelegateManagerProvider = ScopedProvider.of(new ComponentProvider<>(self, 3));
        this.snackbarShowerProvider = ScopedProvider.of(new ComponentProvider<>(self, 6));
        this.screenEventProvider = ScopedProvider.of(new ComponentProvider<>(self, 5));
        this.activityNavigatorProvider = ScopedProvider.of(new ComponentProvider<>(self, 7));
        this.basePresenterDependencyProvider = ScopedProvider.of(new ComponentProvider<>(self, 1));
        this.dialogNavigatorProvider = ScopedProvider.of(new ComponentProvider<>(self, 8));
        this.rememberingVisibilityTrackerProvider = ScopedProvider.of(new ComponentProvider<>(self, 9));
        this.newPostPresenterProvider = ScopedProvider.of(new ComponentProvider<>(self, 0));
    }

    /**
     * Fragment injection goes through the scoped presenter. Injecting a fragment before the
     * activity builds the presenter early, and the activity later receives that same instance.
     */
    private BottomDialogNewPostFragment injectDialogMembers(BottomDialogNewPostFragment instance) {
        BottomDialogNewPostInjector.injectEditorDependency(instance, createPresenterModule());
        return instance;
    }

    private FragmentSheetNewPostBottomDialogFragment injectSheetMembers(FragmentSheetNewPostBottomDialogFragment instance) {
        FragmentSheetNewPostInjector.injectEditorDependency(instance, createPresenterModule());
        return instance;
    }

    private NewPostActivityView injectView(NewPostActivityView instance) {
        NewPostViewInjector.injectPresenter(instance, newPostPresenterProvider.get());
        NewPostViewInjector.injectSnackbarShower(instance, snackbarShowerProvider.get());
        return instance;
    }

    /**
     * This is not scoped, so every fragment injection creates a new EditorDependency that wraps
     * the one shared presenter.
     */
    private EditorDependency createPresenterModule() {
        return EditorDependencyProvider.provide(newPostModule, newPostPresenterProvider.get());
    }

    @Override
    public void onDialogCreated(BottomDialogNewPostFragment bottomDialogNewPostFragment) {
        injectDialogMembers(bottomDialogNewPostFragment);
    }

    @Override
    public void injectSheet(FragmentSheetNewPostBottomDialogFragment fragment) {
        injectSheetMembers(fragment);
    }

    @Override
    public void injectActivity(NewPostActivityView activity) {
        injectView(activity);
    }

    private NewPostComponent(final ScreenModule appModule, final MessageErrorDebouncerFactory dataModule, final NewPostScreen.NewPostModule newPostModule, final NewPostScreen.NewPostDependencies dependencies, final AppComponent coreModule) {
        this.appModule=appModule;
        this.coreModule=coreModule;
        this.dataModule=dataModule;
        this.newPostModule=newPostModule;
        this.dependencies=dependencies;
        initProviders(appModule, dataModule, newPostModule, dependencies, coreModule);
    }

    /**
     * Builder class for {@link NewPostScreen.NewPostComponent}
     */
    public static final class Builder {
        private ScreenModule appModule;
        private MessageErrorDebouncerFactory dataModule;
        private NewPostScreen.NewPostModule newPostModule;
        private NewPostScreen.NewPostDependencies dependencies;
        private AppComponent coreModule;

        private Builder() {
        }

        public NewPostComponent.Builder coreComponent(final AppComponent coreComponent) {
            this.coreModule = checkNotNull(coreComponent);
            return this;
        }

        public NewPostComponent.Builder appModule(final ScreenModule appModule) {
            this.appModule = checkNotNull(appModule);
            return this;
        }

        /**
         * The dependencies module can only come from this default because the builder has no
         * setter for it. A missing core component throws here.
         */
        public NewPostScreen.NewPostComponent build() {
            if (appModule == null) {
                this.appModule = new ScreenModule();
            }
            if (dataModule == null) {
                this.dataModule = new MessageErrorDebouncerFactory();
            }
            if (newPostModule == null) {
                this.newPostModule = new NewPostScreen.NewPostModule();
            }
            if (dependencies == null) {
                this.dependencies = new NewPostScreen.NewPostDependencies();
            }
            checkBuilderRequirement(coreModule, AppComponent.class);
            return new NewPostComponent(appModule, dataModule, newPostModule, dependencies, coreModule);
        }

        public NewPostComponent.Builder newPostModule(final NewPostScreen.NewPostModule newPostModule) {
            this.newPostModule = checkNotNull(newPostModule);
            return this;
        }
    }

    /**
     * Creates a builder for the {@link NewPostScreen.NewPostComponent}
     */
    public static NewPostComponent.Builder builder() {
        return new NewPostComponent.Builder();
    }

}
