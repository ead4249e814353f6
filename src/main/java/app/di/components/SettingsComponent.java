/*
 * Builds a FeedbackScreen.FeedbackScreenComponent from an AppComponent: builder() creates a
 * Builder, setModule stores the AppComponent, and build passes it to the private constructor. Each
 * setter returns the same Builder, allowing chained calls.
 */
package app.di.components;

import app.core2.AppComponent;
import app.di.ScreenModule;
import app.launch.LaunchActivity;
import app.di.support.Preconditions;

public final class SettingsComponent implements FeedbackScreen.FeedbackScreenComponent {
    private final SettingsComponent settingsComponent;

    public static final class Builder {
        private AppComponent appComponent;

        public FeedbackScreen.FeedbackScreenComponent build() {
            // setModule is required first; build sends the stored AppComponent through
            // checkBuilderRequirement before constructing the component.
            Preconditions.checkBuilderRequirement(this.appComponent, AppComponent.class);
            return new SettingsComponent(this.appComponent);
        }

        @Deprecated
        public Builder setNetworkModule(ScreenModule screenModule) {
            Preconditions.checkNotNull(screenModule);
            return this;
        }

        @Deprecated
        public Builder setStorageModule(FeedbackScreen.FeedbackScreenModule feedbackScreenModule) {
            Preconditions.checkNotNull(feedbackScreenModule);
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

    private SettingsComponent(AppComponent appComponent) {
        this.settingsComponent = this;
    }

    @Override
    public void inject(LaunchActivity launchActivity) {
    }
}
