package app.signin

/**
 * Result of checking a social account; the presenter acts on each value differently.
 */
enum class AuthStatus {
    REGISTERED,
    NOT_REGISTERED,
    BLOCKED,
}
