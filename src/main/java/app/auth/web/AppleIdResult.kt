package app.auth.web

/**
 * Result of the Apple ID sign-in page: the id token, or why there is none.
 */
sealed class AppleIdResult {
    class Success(val token: String) : AppleIdResult()
    class Failure(val error: Throwable) : AppleIdResult()
}
