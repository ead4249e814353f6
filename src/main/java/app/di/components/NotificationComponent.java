/*
 * Builds a PrivacyScreen.PrivacyScreenComponent from an AppComponent: builder() creates a Builder,
 * setModule keeps the AppComponent, and build passes it to the private constructor. Every setter
 * returns the same Builder so the calls can be chained.
 */
package app.di.components;

import app.core2.AppComponent;
import app.di.ScreenModule;
import privacy.PrivacyView;
import app.di.support.Preconditions;

public final class NotificationComponent implements PrivacyScreen.PrivacyScreenComponent {
    private final NotificationComponent notificationComponent;

    public static final class Builder {
        private AppComponent appComponent;

        public PrivacyScreen.PrivacyScreenComponent build() {
            // Call order matters: setModule first, then build, which hands the kept AppComponent
            // to checkBuilderRequirement.
            Preconditions.checkBuilderRequirement(this.appComponent, AppComponent.class);
            return new NotificationComponent(this.appComponent);
        }

        @Deprecated
        public Builder setNetworkModule(ScreenModule screenModule) {
            Preconditions.checkNotNull(screenModule);
            return this;
        }

        @Deprecated
        public Builder setStorageModule(PrivacyScreen.PrivacyScreenModule privacyScreenModule) {
            Preconditions.checkNotNull(privacyScreenModule);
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

    private NotificationComponent(AppComponent appComponent) {
        this.notificationComponent = this;
    }

    @Override
    public void inject(PrivacyView privacyView) {
    }
}
