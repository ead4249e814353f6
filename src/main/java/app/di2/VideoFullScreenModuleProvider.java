package app.di2;

import static app.di.support.Preconditions.checkProvidesNotNull;

import provider.DependencyProvider;
import app.video.VideoRoute;

/**
 * Exposes the module's model as a binding; a null model is rejected.
 */
public final class VideoFullScreenModuleProvider implements DependencyProvider<VideoRoute> {
  public static VideoRoute provide(VideoFullScreenScreen.VideoFullScreenModule module) {
    return checkProvidesNotNull(module.getModel());
  }
}
