/*
 * Builds an AboutScreen.AboutScreenComponent from an AppComponent: builder() creates a Builder,
 * setModule stores the AppComponent, and build passes it to the private constructor. Setters
 * return the same Builder for chaining.
 */
package app.di.components;

import app.core2.AppComponent;
import app.di.ScreenModule;
import screen.ScreenActivity;
import app.di.support.Preconditions;

public final class WalletComponent implements AboutScreen.AboutScreenComponent {
    private final WalletComponent walletComponent;

    public static final class Builder {
        private AppComponent appComponent;

        public AboutScreen.AboutScreenComponent build() {
            // Needs setModule first; the stored AppComponent goes through checkBuilderRequirement
            // before construction.
            Preconditions.checkBuilderRequirement(this.appComponent, AppComponent.class);
            return new WalletComponent(this.appComponent);
        }

        @Deprecated
        public Builder setNetworkModule(ScreenModule screenModule) {
            Preconditions.checkNotNull(screenModule);
            return this;
        }

        @Deprecated
        public Builder setStorageModule(AboutScreen.AboutScreenModule aboutScreenModule) {
            Preconditions.checkNotNull(aboutScreenModule);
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

    private WalletComponent(AppComponent appComponent) {
        this.walletComponent = this;
    }

    @Override
    public void inject(ScreenActivity screenActivity) {
    }
}
