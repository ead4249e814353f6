/*
 * Returns the media source factory made by the given HandlerFactory, passed through
 * checkProvidesNotNull before it reaches the caller.
 */
package handlers;

import app.di.support.Preconditions;
import mediasource.MediaSourceFactory;
import my.DependencyProvider;

public final class PlayerHandlerProvider implements DependencyProvider {
    public static MediaSourceFactory provide(HandlerFactory instance) {
        return Preconditions.checkProvidesNotNull(instance.create());
    }
}
