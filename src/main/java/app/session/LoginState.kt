package app.session

/**
 * The two states SessionManager emits on login and on logout.
 */
enum class LoginState {
    LOGGED_IN, NOT_AUTHORIZED
}
