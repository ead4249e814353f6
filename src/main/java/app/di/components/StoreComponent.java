/*
 * Builds a ContactScreen.ContactScreenComponent from an AppComponent: builder() creates a Builder,
 * setModule stores the AppComponent, and build passes it to the private constructor. Setters
 * return the same Builder for chaining.
 */
package app.di.components;

import about.AboutView;
import app.core2.AppComponent;
import app.di.ScreenModule;
import app.di.support.Preconditions;

public final class StoreComponent implements ContactScreen.ContactScreenComponent {
    private final StoreComponent storeComponent;

    public static final class Builder {
        private AppComponent appComponent;

        public ContactScreen.ContactScreenComponent build() {
            // setModule must precede build; the stored AppComponent is passed to
            // checkBuilderRequirement before the component is constructed.
            Preconditions.checkBuilderRequirement(this.appComponent, AppComponent.class);
            return new StoreComponent(this.appComponent);
        }

        @Deprecated
        public Builder setNetworkModule(ScreenModule screenModule) {
            Preconditions.checkNotNull(screenModule);
            return this;
        }

        @Deprecated
        public Builder setStorageModule(ContactScreen.ContactScreenModule contactScreenModule) {
            Preconditions.checkNotNull(contactScreenModule);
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

    private StoreComponent(AppComponent appComponent) {
        this.storeComponent = this;
    }

    @Override
    public void inject(AboutView aboutView) {
    }
}
