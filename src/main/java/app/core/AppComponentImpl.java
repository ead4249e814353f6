/*
 * Builds the application-level injector. Builder collects a required ContextModule, and build()
 * rejects a missing one before it constructs the component that BaseApplication uses to inject
 * App.
 */
package app.core;

import app.di.support.Preconditions;
import appcontext.ContextModule;
import is.mdk.app.app_injector.App;

/**
 * Application component, created through {@link Builder}.
 */
public final class AppComponentImpl extends BaseAppInjector {
    private final AppComponentImpl self = this;

    private final ContextModule appModule;

    private AppComponentImpl(ContextModule appModuleParam) {
        this.appModule = appModuleParam;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(App app) {
    }

    public static final class Builder {
        private ContextModule appModule;

        public Builder setAppModule(ContextModule appModuleParam) {
            this.appModule = Preconditions.checkNotNull(appModuleParam);
            return this;
        }

        public BaseAppInjector build() {
            // Throws IllegalStateException naming ContextModule if setAppModule was never called.
            // A null passed to setAppModule already fails there with NullPointerException.
            Preconditions.checkBuilderRequirement(appModule, ContextModule.class);
            return new AppComponentImpl(appModule);
        }

        private Builder() {
        }
    }
}
