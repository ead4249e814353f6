package apis;

import app.di.support.Preconditions;
import my.DependencyProvider;

import is.mdk.app.i_notifications.NotificationApi;
import retrofit2.Retrofit;

public final class NotificationApiProvider implements DependencyProvider {

    /**
     * Builds the NotificationApi from the graph's Retrofit by way of the module.
     */
    public static NotificationApi provide(NotificationModule instance, Retrofit retrofit) {
        return Preconditions.checkProvidesNotNull(instance.provideNotificationApi(retrofit));
    }
}
