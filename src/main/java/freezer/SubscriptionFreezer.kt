package freezer

/**
 * Holds back the results of a screen's subscriptions while its view cannot take them.
 */
interface SubscriptionFreezer
