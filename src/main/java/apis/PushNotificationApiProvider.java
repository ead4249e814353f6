package apis;

import app.di.support.Preconditions;
import my.DependencyProvider;

import is.mdk.app.i_push_notification.PushNotificationApi;
import retrofit2.Retrofit;

public final class PushNotificationApiProvider implements DependencyProvider {

    /**
     * Builds the PushNotificationApi from the graph's Retrofit by way of the module.
     */
    public static PushNotificationApi provide(PushNotificationModule instance, Retrofit retrofit) {
        return Preconditions.checkProvidesNotNull(instance.providePushNotificationApi(retrofit));
    }
}
