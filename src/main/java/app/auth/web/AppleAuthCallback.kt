package app.auth.web

/**
 * Callback для работы с AppleAuthWebViewClient
 */
interface AppleAuthCallback {

    /**
     * Receives the host of each page that starts loading, or empty when the URL has none.
     */
    fun onHostChanged(host: String)

    fun setLoading(value: Boolean)

    fun onResult(result: AppleIdResult)
}
