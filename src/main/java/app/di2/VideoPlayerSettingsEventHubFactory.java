/*
 * Has VideoPlayerSettingsModule build an EventHubProvider from the given EventHubFactory, and
 * returns it through checkProvidesNotNull.
 */
package app.di2;

import static app.di.support.Preconditions.checkProvidesNotNull;

import inject.DependencyProvider;
import hubprovider.EventHubProvider;
import hub.EventHub;
import hubfactory.EventHubFactory;
import app.di2.VideoPlayerSettingsModule;

public final class VideoPlayerSettingsEventHubFactory implements DependencyProvider<EventHubProvider<EventHub>> {
  /**
   * Stateless: the module and the factory arrive as arguments on each call, and nothing is stored.
   */
  public static EventHubProvider<EventHub> provide(
      VideoPlayerSettingsModule module,
      EventHubFactory eventHubFactory) {
    return checkProvidesNotNull(module.createEventHub(eventHubFactory));
  }
}
