package user.model

/**
 * Wraps a raw user id so it is passed around typed.
 */
class UserIdentifier(val userId: Long)
