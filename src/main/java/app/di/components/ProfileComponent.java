/*
 * Builds a SettingsScreen.SettingsScreenComponent from an AppComponent: builder() creates a
 * Builder, setModule stores the AppComponent, and build passes it to the private constructor.
 * Setters return the same Builder for chaining.
 */
package app.di.components;

import app.core2.AppComponent;
import app.di.ScreenModule;
import navigation.ScreenKey;
import app.di.support.Preconditions;

public final class ProfileComponent implements SettingsScreen.SettingsScreenComponent {
    private final ProfileComponent profileComponent;

    public static final class Builder {
        private AppComponent appComponent;

        public SettingsScreen.SettingsScreenComponent build() {
            // Requires setModule beforehand; the stored AppComponent goes through
            // checkBuilderRequirement before the component is created.
            Preconditions.checkBuilderRequirement(this.appComponent, AppComponent.class);
            return new ProfileComponent(this.appComponent);
        }

        @Deprecated
        public Builder setNetworkModule(ScreenModule screenModule) {
            Preconditions.checkNotNull(screenModule);
            return this;
        }

        @Deprecated
        public Builder setStorageModule(SettingsScreen.SettingsScreenModule settingsScreenModule) {
            Preconditions.checkNotNull(settingsScreenModule);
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

    private ProfileComponent(AppComponent appComponent) {
        this.profileComponent = this;
    }

    @Override
    public void inject(ScreenKey screenKey) {
    }
}
