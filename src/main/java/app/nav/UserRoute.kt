package app.nav

import `is`.mdk.app.domain.user.User

/**
 * The signed-in user whose settings a screen shows.
 */
class UserRoute(val user: User)
