/*
 * Builds a WalletScreen.WalletScreenComponent from an AppComponent: builder() creates a Builder,
 * setModule records the AppComponent, and build passes it to the private constructor. Setters
 * return the same Builder for chaining.
 */
package app.di.components;

import app.core2.AppComponent;
import app.di.ScreenModule;
import navigation2.ScreenActivity;
import app.di.support.Preconditions;

public final class FeedComponent implements WalletScreen.WalletScreenComponent {
    private final FeedComponent feedComponent;

    public static final class Builder {
        private AppComponent appComponent;

        public WalletScreen.WalletScreenComponent build() {
            // setModule has to run before build, because the recorded AppComponent is passed to
            // checkBuilderRequirement before construction.
            Preconditions.checkBuilderRequirement(this.appComponent, AppComponent.class);
            return new FeedComponent(this.appComponent);
        }

        @Deprecated
        public Builder setNetworkModule(ScreenModule screenModule) {
            Preconditions.checkNotNull(screenModule);
            return this;
        }

        @Deprecated
        public Builder setStorageModule(WalletScreen.WalletScreenModule walletScreenModule) {
            Preconditions.checkNotNull(walletScreenModule);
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

    private FeedComponent(AppComponent appComponent) {
        this.feedComponent = this;
    }

    @Override
    public void inject(ScreenActivity screenActivity) {
    }
}
