package eventhub.dependency

/**
 * What a screen's component hands its event hub when it builds it.
 */
class EventHubDependency
