package appupdate

/**
 * What the forced-update screen shows: its title, the message its route carries.
 */
class AppUpdateState(val title: String)
