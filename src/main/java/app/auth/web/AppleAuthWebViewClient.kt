/*
 * Drives the Apple sign-in flow inside a WebView and reports its progress to an AppleAuthCallback.
 * Both shouldOverrideUrlLoading overloads pass the navigated URI to handleUrl. Apple pages are
 * loaded in the same view, and the redirect URL ends the flow through handleAuthCallback. Page
 * start reports the new host, page finish clears loading, and a main-frame error reports a network
 * failure.
 */
package app.auth.web

import android.accounts.NetworkErrorException
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Обработчик WebView для авторизации через Apple
 */
class AppleAuthWebViewClient(
    private val callback: AppleAuthCallback
) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        return handleUrl(view, request?.url)
    }

    @Deprecated(
        "Deprecated in Java",
        ReplaceWith("handleUrl(view, Uri.parse(url))")
    )
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        return handleUrl(view, url?.let { Uri.parse(it) })
    }

    /**
     * The host is reported before each page loads, so the callback can track which site the user
     * is on.
     */
    override fun onPageStarted(view: WebView?, url: String, favicon: Bitmap?) {
        callback.onHostChanged(Uri.parse(url).host ?: "")
        super.onPageStarted(view, url, favicon)
    }

    override fun onPageFinished(view: WebView?, url: String) {
        callback.setLoading(false)
        super.onPageFinished(view, url)
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)
        // Only a main-frame error is reported as a network failure; subresource errors are
        // ignored.
        if (request?.isForMainFrame == true) {
            callback.onResult(AppleIdResult.Failure(NetworkErrorException()))
        }
    }

    /**
     * Matching is by substring on the whole URL text. The Apple check runs first, so a URL
     * containing both strings is loaded rather than treated as the callback. Returning true stops
     * the WebView's default handling, and false lets it load the URL normally.
     */
    private fun handleUrl(view: WebView?, uri: Uri?): Boolean {
        if (uri?.toString()?.contains("appleid.apple.com") == true) {
            view?.loadUrl(uri.toString())
            return true
        }
        if (uri?.toString()?.contains("https://api.example/api/auth/apple/callback") == true) {
            handleAuthCallback(uri)
            return true
        }
        return false
    }

    /**
     * Only the id_token query parameter is read. A null or empty value gives a Failure, and any
     * other value gives a Success carrying the token.
     */
    private fun handleAuthCallback(uri: Uri) {
        val idToken = uri.getQueryParameter("id_token")
        when {
            idToken.isNullOrEmpty() -> {
                callback.onResult(AppleIdResult.Failure(Error("Token is empty")))
            }

            else -> {
                callback.onResult(
                    AppleIdResult.Success(
                        token = idToken
                    )
                )
            }
        }
    }
}
