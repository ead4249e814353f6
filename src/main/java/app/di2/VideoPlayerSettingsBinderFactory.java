/*
 * Asks VideoPlayerSettingsModule for a screen binder, passing the screen arguments, an event hub
 * provider, the player middleware, the autoplay settings and the settings interactor. The binder
 * is returned through checkProvidesNotNull.
 */
package app.di2;

import static app.di.support.Preconditions.checkProvidesNotNull;

import app.player2.AutoPlaybackSettings;
import app.player2.PlayerMiddleware;
import app.player2.PlayerSettingsInteractor;
import args.ScreenArgs;
import inject.DependencyProvider;
import hub.EventHub;
import hubprovider.EventHubProvider;
import app.di2.VideoPlayerSettingsModule;

public final class VideoPlayerSettingsBinderFactory implements DependencyProvider<Object> {
  /**
   * The binder is typed only as Object, so callers need its concrete type to use it. All five
   * collaborators are passed to the module unchanged.
   */
  public static Object provide(VideoPlayerSettingsModule module,
      ScreenArgs screenArgs, EventHubProvider<EventHub> eventHubProvider,
      PlayerMiddleware playerMiddleware, AutoPlaybackSettings autoPlaybackSettings,
      PlayerSettingsInteractor playerSettingsInteractor) {
    return checkProvidesNotNull(module.createScreenBinder(screenArgs, eventHubProvider, playerMiddleware, autoPlaybackSettings, playerSettingsInteractor));
  }
}
