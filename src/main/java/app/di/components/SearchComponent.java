/*
 * Builds a TermsScreen.TermsScreenComponent from an AppComponent: builder() creates a Builder,
 * setModule stores the AppComponent, and build passes it to the private constructor. Every setter
 * returns the same Builder so calls chain.
 */
package app.di.components;

import app.core2.AppComponent;
import app.di.ScreenModule;
import app.shortcut.ShortcutFeature;
import app.di.support.Preconditions;

public final class SearchComponent implements TermsScreen.TermsScreenComponent {
    private final SearchComponent searchComponent;

    public static final class Builder {
        private AppComponent appComponent;

        public TermsScreen.TermsScreenComponent build() {
            // setModule must come before build; the stored AppComponent is checked by
            // checkBuilderRequirement before construction.
            Preconditions.checkBuilderRequirement(this.appComponent, AppComponent.class);
            return new SearchComponent(this.appComponent);
        }

        @Deprecated
        public Builder setNetworkModule(ScreenModule screenModule) {
            Preconditions.checkNotNull(screenModule);
            return this;
        }

        @Deprecated
        public Builder setStorageModule(TermsScreen.TermsScreenModule termsScreenModule) {
            Preconditions.checkNotNull(termsScreenModule);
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

    private SearchComponent(AppComponent appComponent) {
        this.searchComponent = this;
    }

    @Override
    public void inject(ShortcutFeature shortcutFeature) {
    }
}
