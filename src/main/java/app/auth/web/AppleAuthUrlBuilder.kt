/*
 * Builds the Apple sign-in authorize URL: it requests both a code and an id_token and sets the
 * client id and redirect URI.
 */
package app.auth.web

import android.net.Uri

/**
 * Билдер URL для авторизации
 */
object AppleAuthUrlBuilder {

    fun buildAuthUrl(): String {
        return Uri.parse("https://appleid.apple.com/auth/authorize")
            .buildUpon()
            .apply {
                appendQueryParameter("response_type", "code id_token")
                appendQueryParameter("client_id", "APPLE_CLIENT_ID_PLACEHOLDER")
                appendQueryParameter("redirect_uri", "https://api.example/api/auth/apple/callback")
            }
            .build()
            .toString()
    }
}
