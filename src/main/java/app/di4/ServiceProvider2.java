/*
 * Returns the ProfileArgs held by a profile screen builder, rejecting a null result through
 * Dagger's checkNotNullFromProvides.
 */
package app.di4;

import app.profile3.ProfileArgs;
import dagger.internal.Preconditions;

public final class ServiceProvider2 {
    public static ProfileArgs provide(final ProfileScreenController.ProfileScreenBuilder builder) {
        return Preconditions.checkNotNullFromProvides(builder.getScreenArgs());
    }
}
