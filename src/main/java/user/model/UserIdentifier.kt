/*
 * Open base class carrying a numeric user id for subclasses.
 */
package user.model

open class UserIdentifier(val userId: Long)
