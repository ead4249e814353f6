/*
 * Returns the image post module's state as a CreatePostScreen; dagger's Preconditions throws
 * NullPointerException if that state is null.
 */
package app.di2;

import app.nav.CreatePostScreen;
import dagger.internal.Preconditions;

public final class DependencyProvider {
    public static CreatePostScreen provide(ImagePostScreen.ImagePostModule imagePostModule) {
      return Preconditions.checkNotNullFromProvides(imagePostModule.provideState());
    }
}
