package app.network2;

import android.content.Context;

public final class StorageProvider implements my.a_2 {
    
    /**
     * Builds the module's Gander interceptor from the context; the result goes through lf.b_2.d.
     */
    public static n4.b_2 provide(NetworkModule instance, Context context) {
        return lf.b_2.d(instance.provideGanderInterceptor(context));
    }
}
