package apis;

import android.content.Context;

import app.cache.place.TopPlaceCache;
import app.di.support.Preconditions;
import app.formatting.ReactiveStream;
import my.DependencyProvider;

public final class TopPlaceCacheProvider implements DependencyProvider {

    /**
     * Builds the TopPlaceCache in the app's storage folder, naming its files with the given processor.
     */
    public static TopPlaceCache provide(ApiModule instance, Context context, ReactiveStream namingProcessor) {
        return Preconditions.checkProvidesNotNull(instance.provideTopPlaceCache(context, namingProcessor));
    }
}
