/*
 * Builds the VideoRoute with VideoFullScreenModule.build; Dagger's checkNotNullFromProvides throws
 * NullPointerException if the result is null.
 */
package app.di2;

import static dagger.internal.Preconditions.checkNotNullFromProvides;


import app.video.VideoRoute;

public final class VideoFullScreenModuleProvider {
  public static VideoRoute provide(VideoFullScreenScreen.VideoFullScreenModule module) {
    return checkNotNullFromProvides(module.build());
  }
}
