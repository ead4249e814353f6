/*
 * Wraps the session's User, which stays null when none is given.
 */
package user.model

import `is`.mdk.app.domain.user.User

class SessionUser(val user: User? = null)
