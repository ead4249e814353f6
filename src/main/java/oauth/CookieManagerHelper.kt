/*
 * Deletes all WebView cookies. On API 22 and later it uses the asynchronous removeAllCookies and
 * then flush. Earlier versions use the older CookieSyncManager start, remove, stop and sync
 * sequence.
 */
package oauth

import android.os.Build
import android.webkit.CookieManager
import android.webkit.CookieSyncManager

class CookieManagerHelper(private val cookieManager: CookieManager, private val cookieSyncManager: CookieSyncManager) {
    
    fun clearCookies() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            cookieManager.removeAllCookies(null)
            cookieManager.flush()
        } else {
            cookieSyncManager.startSync()
            cookieManager.removeAllCookie()
            cookieManager.removeSessionCookie()
            cookieSyncManager.stopSync()
            cookieSyncManager.sync()
        }
    }
}
