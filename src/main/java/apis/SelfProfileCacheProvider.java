package apis;

import android.content.Context;

import app.cache.place.SelfProfileCache;
import app.di.support.Preconditions;
import app.formatting.ReactiveStream;
import my.DependencyProvider;

public final class SelfProfileCacheProvider implements DependencyProvider {

    /**
     * Builds the SelfProfileCache in the app's storage folder, naming its files with the given processor.
     */
    public static SelfProfileCache provide(ApiModule instance, Context context, ReactiveStream namingProcessor) {
        return Preconditions.checkProvidesNotNull(instance.provideSelfProfileCache(context, namingProcessor));
    }
}
