/*
 * Builds a HelpScreen.HelpScreenComponent from an AppComponent through a staged builder: builder()
 * returns a fresh Builder, setModule stores the AppComponent, and build passes it to the private
 * constructor. Each setter returns the same Builder so calls can be chained.
 */
package app.di.components;

import app.core2.AppComponent;
import app.di.ScreenModule;
import app.launcher.LaunchTarget;
import app.di.support.Preconditions;

public final class ChatComponent implements HelpScreen.HelpScreenComponent {
    private final ChatComponent chatComponent;

    public static final class Builder {
        private AppComponent appComponent;

        public HelpScreen.HelpScreenComponent build() {
            // setModule must be called before build; the stored AppComponent is handed to
            // checkBuilderRequirement first.
            Preconditions.checkBuilderRequirement(this.appComponent, AppComponent.class);
            return new ChatComponent(this.appComponent);
        }

        @Deprecated
        public Builder setNetworkModule(ScreenModule screenModule) {
            Preconditions.checkNotNull(screenModule);
            return this;
        }

        @Deprecated
        public Builder setStorageModule(HelpScreen.HelpScreenModule helpScreenModule) {
            Preconditions.checkNotNull(helpScreenModule);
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

    private ChatComponent(AppComponent appComponent) {
        this.chatComponent = this;
    }

    @Override
    public void inject(LaunchTarget launchTarget) {
    }
}
