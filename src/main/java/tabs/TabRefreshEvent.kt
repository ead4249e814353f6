package tabs

/**
 * Bus event: the user pulled to refresh a tab screen (the notification tab host sends it), so the
 * lists shown in that tab reload.
 */
class TabRefreshEvent
