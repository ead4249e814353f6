/*
 * Builds a PushServiceInjector that fills an FCMMessagingService from an AppComponent. The Builder
 * takes the AppComponent, and build() passes it through checkBuilderRequirement before creating
 * the component. inject() then takes four values from the component's getters. It runs each
 * through checkComponentNotNull and writes it into the service with FcmServiceFieldInjector, in a
 * fixed order.
 */
package app.injection.notification;

import app.core.AppComponent;
import app.di.support.Preconditions;
import is.mdk.app.app_injector.ui.notification.FCMMessagingService;

public final class NotificationServiceComponent
        implements PushServiceInjector {
    private final NotificationServiceComponent self = this;

    /**
     * Source of every injected value, fixed when the component is built.
     */
    private final AppComponent appComponent;

    private NotificationServiceComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(FCMMessagingService service) {
        injectFcmService(service);
    }

    /**
     * Returns the same service it received; inject() does not use the return value.
     */
    private FCMMessagingService injectFcmService(FCMMessagingService service) {
        FcmServiceFieldInjector.injectPushNotificationInteractor(
                service,
                Preconditions.checkComponentNotNull(appComponent.getDeviceInfo())
        );
        FcmServiceFieldInjector.injectPushHandler(
                service,
                Preconditions.checkComponentNotNull(appComponent.getCacheManager())
        );
        FcmServiceFieldInjector.injectUserProfileStorage(
                service,
                Preconditions.checkComponentNotNull(appComponent.getFileStore())
        );
        FcmServiceFieldInjector.injectFcmStorage(
                service,
                Preconditions.checkComponentNotNull(appComponent.getLogger())
        );
        return service;
    }

    public static final class Builder {
        /**
         * Stays null until setAppDependencies is called.
         */
        private AppComponent appDependencies;

        private Builder() {
        }

        public Builder setAppDependencies(AppComponent appDependencies) {
            // Returns this so calls chain, e.g. builder().setAppDependencies(app).build().
            this.appDependencies = Preconditions.checkNotNull(appDependencies);
            return this;
        }

        /**
         * The requirement check on appDependencies happens before the component is constructed.
         */
        public PushServiceInjector build() {
            Preconditions.checkBuilderRequirement(appDependencies, AppComponent.class);
            return new NotificationServiceComponent(appDependencies);
        }
    }
}
