/*
 * Wires the new post screen and its two dialogs around one presenter. A Builder gathers a required
 * core component and optional modules, and the constructor fills ten provider fields. Each field
 * is a Dagger DoubleCheck around a ComponentProvider whose id picks a recipe. DoubleCheck builds a
 * value on the first get() and returns that same value afterwards, so the activity, the close
 * dialog and the error dialog all see one NewPostPresenter per component. Dialog injection wraps
 * that presenter through EditorDependencyProvider, while activity injection binds the presenter
 * and an adapter value directly.
 */
package app.di2;

import static app.di.support.Preconditions.checkBuilderRequirement;
import static app.di.support.Preconditions.checkComponentNotNull;
import static app.di.support.Preconditions.checkNotNull;

import is.mdk.app.f_new_post.new_post.NewPostActivityView;

import app.core2.AppComponent;
import app.debounce.ErrorSubscriberFactory;
import app.debounce.MessageErrorDebouncerFactory;
import app.di.ActivityRouterFactory;
import app.di.ActivityScopedNavigatorFactory;
import app.di.ActivityScopedNavigatorProvider;
import app.di.BasePresenterDependencyFactory;
import app.di.LifecycleSubscriptionHandlerFactory;
import app.di.ScreenModule;
import app.di.ScreenScopeFactory;
import app.di.ScreenEventDelegateManagerFactory;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import navigation.ActivityNavigator;
import dialognavigation.DialogNavigator;
import app.newpost.NewPostActivityBinder;
import app.newpost.NewPostPresenter;
import app.newpost.close.CloseDialogFragment;
import close.CloseDialogInjector;
import app.newpost.close.ClosePresenter;
import createpost.CreatePostErrorDialog;
import createpost.CreatePostErrorDialogInjector;
import ru.surfstudio.android.core.mvp.error.ErrorHandler;
import ru.surfstudio.android.core.ui.event.ScreenEventDelegateManager;
import ru.surfstudio.android.core.ui.state.ScreenState;
import app.snackbar.SnackbarShower;
import app.feed.player.RememberingVisibilityTracker;

import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency;

public final class NewPostComponent implements NewPostScreen.NewPostComponent {

    /**
     * Field names do not match their contents, so use the id bound in initProviders: for example,
     * snackbarShowerProvider holds the id 6 ScreenScopeFactory result.
     */
    private Provider<ScreenState> presenterFactoryProvider;
    private Provider<scope.Companion> dependencyProvider;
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
     * One switch-driven class stands in for ten providers. The suppressed unchecked cast is
     * correct only while initProviders pairs each id with a field of the matching type.
     */
    private static final class ComponentProvider<T> implements Provider<T> {
        private final NewPostComponent component;
        private final int id;

        ComponentProvider(NewPostComponent component, int id) {
            this.component = component;
            this.id = id;
        }

        @Override
        @SuppressWarnings("unchecked")
        public T get() {
            // Core getters are read on each recipe run, but DoubleCheck keeps each recipe to one
            // successful run per component.
            AppComponent core = component.coreModule;
            switch (id) {
                case 0: {
                    // Trace: the presenter resolves id 1 (which needs 2, 3 via 4, 5 via 6, and 7
                    // via 3), then 3, 8, 7 and 9, plus newPostModule.build() and ten core
                    // services. The module's build() runs once, because DoubleCheck keeps the
                    // presenter.
                    return (T) new NewPostPresenter(component.basePresenterDependencyProvider.get(), component.screenEventDelegateManagerProvider.get(), checkComponentNotNull(core.getContext()), component.newPostModule.build(), checkComponentNotNull(core.getSyncScheduler()), checkComponentNotNull(core.getMediaUploader()), component.dialogNavigatorProvider.get(), component.activityNavigatorProvider.get(), checkComponentNotNull(core.getRxBus()), checkComponentNotNull(core.cameraStorageChecker()), checkComponentNotNull(core.videoPreviewGenerator()), checkComponentNotNull(core.getCrashReporter()), checkComponentNotNull(core.getMedi2a()), component.rememberingVisibilityTrackerProvider.get(), checkComponentNotNull(core.getNetworkState()), checkComponentNotNull(core.getRouter()));
                }
                // The base dependency reads the same id 3 and id 7 DoubleCheck providers that the
                // presenter uses, so both get identical instances.
                case 1: return (T) BasePresenterDependencyFactory.provide(component.appModule, checkComponentNotNull(core.getSchedulersProvider()), component.presenterFactoryProvider.get(), component.screenEventDelegateManagerProvider.get(), component.screenEventProvider.get(), checkComponentNotNull(core.getActivityHolder()), component.activityNavigatorProvider.get());
                case 2: return (T) ActivityScopedNavigatorFactory.provide(component.appModule, checkComponentNotNull(core.getStorage()));
                case 3: return (T) ScreenEventDelegateManagerFactory.provide(component.appModule, component.dependencyProvider.get());
                case 4: return (T) ActivityRouterFactory.provide(component.appModule, checkComponentNotNull(core.getStorage()));
                // Error handling combines the data module, the id 6 value, and the core data store
                // and activity provider.
                case 5: return (T) ErrorSubscriberFactory.provide(component.dataModule, component.snackbarShowerProvider.get(), checkComponentNotNull(core.getDataStore()), checkComponentNotNull(core.activityProvider()));
                case 6: return (T) ScreenScopeFactory.provide(component.appModule, checkComponentNotNull(core.activityProvider()));
                case 7: return (T) LifecycleSubscriptionHandlerFactory.provide(component.appModule, checkComponentNotNull(core.activityProvider()), component.screenEventDelegateManagerProvider.get());
                case 8: return (T) ActivityScopedNavigatorProvider.provide(component.appModule, checkComponentNotNull(core.activityProvider()));
                case 9: {
                    // The tracker is built from the separate dependencies module plus core
                    // schedulers and the player pool.
                    return (T) new RememberingVisibilityTracker(NewPostDependenciesProvider.provide(component.dependencies), checkComponentNotNull(core.getSchedulersProvider()), checkComponentNotNull(core.getMedi2a()));
                }
            }
            throw new AssertionError(id);
        }
    }

    /**
     * The assignment order is free because recipes only look up sibling fields inside get(). All
     * ten fields must be set before the first get(), which the constructor ensures by calling this
     * method last.
     */
    private void initProviders() {
        this.presenterFactoryProvider = DoubleCheck.provider(new ComponentProvider<>(self, 2));
        this.dependencyProvider = DoubleCheck.provider(new ComponentProvider<>(self, 4));
        this.screenEventDelegateManagerProvider = DoubleCheck.provider(new ComponentProvider<>(self, 3));
        this.snackbarShowerProvider = DoubleCheck.provider(new ComponentProvider<>(self, 6));
        this.screenEventProvider = DoubleCheck.provider(new ComponentProvider<>(self, 5));
        this.activityNavigatorProvider = DoubleCheck.provider(new ComponentProvider<>(self, 7));
        this.basePresenterDependencyProvider = DoubleCheck.provider(new ComponentProvider<>(self, 1));
        this.dialogNavigatorProvider = DoubleCheck.provider(new ComponentProvider<>(self, 8));
        this.rememberingVisibilityTrackerProvider = DoubleCheck.provider(new ComponentProvider<>(self, 9));
        this.newPostPresenterProvider = DoubleCheck.provider(new ComponentProvider<>(self, 0));
    }

    /**
     * The dialogs' presenters wrap the activity's scoped presenter, so the dialogs and the
     * activity act on one instance.
     */
    private ClosePresenter createPresenterModule() {
        // Runs on every dialog injection, so each dialog gets the result of a new
        // EditorDependencyProvider.provide call, while the wrapped presenter stays the single
        // DoubleCheck instance.
        return EditorDependencyProvider.provide(newPostModule, newPostPresenterProvider.get());
    }

    @Override
    public void onDialogCreated(CloseDialogFragment fragment) {
        // The close dialog and the error dialog go through the same helper and differ only in the
        // injector that sets the presenter.
        CloseDialogInjector.injectPresenter(fragment, createPresenterModule());
    }

    @Override
    public void inject(CreatePostErrorDialog dialog) {
        CreatePostErrorDialogInjector.injectPresenter(dialog, createPresenterModule());
    }

    @Override
    public void inject(NewPostActivityView activity) {
        // Binds the presenter first, then the id 6 value as the adapter. Both come from
        // DoubleCheck providers, so injecting the same activity again hands it the same objects.
        NewPostActivityBinder.bindPresenter(activity, newPostPresenterProvider.get());
        NewPostActivityBinder.bindAdapter(activity, snackbarShowerProvider.get());
    }

    private NewPostComponent(final ScreenModule appModule, final MessageErrorDebouncerFactory dataModule, final NewPostScreen.NewPostModule newPostModule, final NewPostScreen.NewPostDependencies dependencies, final AppComponent coreModule) {
        this.appModule=appModule;
        this.coreModule=coreModule;
        this.dataModule=dataModule;
        this.newPostModule=newPostModule;
        this.dependencies=dependencies;
        initProviders();
    }

    /**
     * Builder class for {@link NewPostScreen.NewPostComponent}
     */
    public static final class Builder {
        /**
         * dependencies and dataModule have no setter, so build always creates them, and the id 9
         * tracker recipe always gets a default NewPostDependencies.
         */
        private ScreenModule appModule;
        private MessageErrorDebouncerFactory dataModule;
        private NewPostScreen.NewPostModule newPostModule;
        private NewPostScreen.NewPostDependencies dependencies;
        private AppComponent coreModule;

        private Builder() {
        }

        public NewPostComponent.Builder coreComponent(final AppComponent coreComponent) {
            // checkNotNull rejects a null here instead of leaving the field for build() to
            // default.
            this.coreModule = checkNotNull(coreComponent);
            return this;
        }

        public NewPostComponent.Builder appModule(final ScreenModule appModule) {
            this.appModule = checkNotNull(appModule);
            return this;
        }

        /**
         * Defaults are written back into the builder, so repeated build() calls share module
         * objects, including one NewPostModule across the components built. coreModule has no
         * default and goes through checkBuilderRequirement.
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
            // Must be set before build() to replace the default; its build() result becomes the
            // presenter's module argument in case 0.
            this.newPostModule = checkNotNull(newPostModule);
            return this;
        }
    }

    /**
     * Creates a builder for the {@link NewPostScreen.NewPostComponent}
     */
    public static NewPostComponent.Builder builder() {
        // Returns a fresh Builder with every module unset.
        return new NewPostComponent.Builder();
    }

}
