package app.network2;

import com.ashokvarma.gander.GanderInterceptor;
import app.di.support.Preconditions;
import my.DependencyProvider;

import android.content.Context;

public final class StorageProvider implements DependencyProvider {
    
    /**
     * Builds the module's Gander interceptor from the context; the result goes through Preconditions.checkProvidesNotNull.
     */
    public static GanderInterceptor provide(NetworkModule instance, Context context) {
        return Preconditions.checkProvidesNotNull(instance.provideGanderInterceptor(context));
    }
}
