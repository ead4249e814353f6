/*
 * Builds a ProfileScreen.ProfileScreenComponent from an AppComponent: builder() creates a Builder,
 * setModule stores the AppComponent, and build passes it to the private constructor. Setters
 * return the same Builder so they can be chained.
 */
package app.di.components;

import app.core2.AppComponent;
import app.di.ScreenModule;
import app.intent.TargetActivity;
import app.di.support.Preconditions;

public final class SessionComponent implements ProfileScreen.ProfileScreenComponent {
    private final SessionComponent sessionComponent;

    public static final class Builder {
        private AppComponent appComponent;

        public ProfileScreen.ProfileScreenComponent build() {
            // Call setModule before build; the stored AppComponent is passed to
            // checkBuilderRequirement before the component is made.
            Preconditions.checkBuilderRequirement(this.appComponent, AppComponent.class);
            return new SessionComponent(this.appComponent);
        }

        @Deprecated
        public Builder setNetworkModule(ScreenModule screenModule) {
            Preconditions.checkNotNull(screenModule);
            return this;
        }

        @Deprecated
        public Builder setStorageModule(ProfileScreen.ProfileScreenModule profileScreenModule) {
            Preconditions.checkNotNull(profileScreenModule);
            return this;
        }

        public Builder setModule(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        private Builder() {
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    private SessionComponent(AppComponent appComponent) {
        this.sessionComponent = this;
    }

    @Override
    public void inject(TargetActivity targetActivity) {
    }
}
