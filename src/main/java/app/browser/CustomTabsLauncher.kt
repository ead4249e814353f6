/*
 * Opens a URL in a Custom Tab, or in any view handler when no installed browser offers the Custom
 * Tabs service. showMessage and showCountMessage wrap the target in an auth endpoint URL. When the
 * session is logged in with an unexpired token, they first fetch a web token asynchronously and
 * append it, falling back to the bare URL on error. showDurationMessage opens the given URL
 * directly, adding https when it has no scheme. Every path ends in launchTab, which picks a
 * browser package from what the package manager reports.
 */
package app.browser

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.widget.Toast
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import app.auth2.AuthInteractor
import app.encoding.Base64Encoder
import app.feedback2.UiNotifier
import logging.Logger
import app.session.SessionManager
import token.TokenStorage
import `is`.mdk.app.R
import ru.surfstudio.android.rx.extension.scheduler.SchedulersProvider

class CustomTabsLauncher(
    private val authInteractor: AuthInteractor,
    private val schedulersProvider: SchedulersProvider,
    private val tokenStorage: TokenStorage,
    private val sessionChangedInteractor: SessionManager
) : UiNotifier {

    /**
     * Lists activities that handle a browsable http view intent, keeping only those whose package
     * also resolves a service for the Custom Tabs action; launchTab only checks whether the result
     * is empty.
     */
    private fun findCustomTabsBrowsers(context: Context): ArrayList<ResolveInfo> {
        val pm = context.packageManager
        val intent = Intent().apply {
            action = Intent.ACTION_VIEW
            addCategory(Intent.CATEGORY_BROWSABLE)
            data = Uri.fromParts("http", "", null)
        }
        val browsers = pm.queryIntentActivities(intent, 0)

        return ArrayList<ResolveInfo>().apply {
            for (resolveInfo in browsers) {
                val serviceIntent =
                    Intent().apply {
                        setAction(EXTRA_CUSTOM_TABS_SERVICE_ACTION)
                        setPackage(resolveInfo.activityInfo.packageName)
                    }
                if (pm.resolveService(serviceIntent, 0) != null) {
                    add(resolveInfo)
                }
            }
        }
    }

    /**
     * The rules run in order: no supporting package gives null and exactly one gives that package.
     * Otherwise the default handler wins if it is non-empty, no specialized handler exists and it
     * supports the service; failing that, the first listed fixed package found wins. For example,
     * with supporting packages [X, LOCAL_PACKAGE] and default Y, the result is LOCAL_PACKAGE.
     */
    private fun findPreferredBrowser(context: Context): String? {
        val pm = context.packageManager

        val activityIntent = Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com"))
        // resolveActivity's package is used only if it also appears in the supporting list, so a
        // handler that is not a Custom Tabs browser is never returned as the default.
        val defaultViewHandlerInfo = pm.resolveActivity(activityIntent, 0)

        val defaultBrowserPackage = defaultViewHandlerInfo?.activityInfo?.packageName
        val resolveInfos = getResolveInfos(pm, activityIntent)

        val packagesSupportingCustomTabs = ArrayList<String>().apply {
            for (resolveInfo in resolveInfos) {
                val serviceIntent = Intent().apply {
                    action = EXTRA_CUSTOM_TABS_SERVICE_ACTION
                    setPackage(resolveInfo.activityInfo.packageName)
                }
                if (pm.resolveService(serviceIntent, 0) != null) {
                    add(resolveInfo.activityInfo.packageName)
                }
            }
        }

        return when {
            packagesSupportingCustomTabs.isEmpty() -> null
            packagesSupportingCustomTabs.size == 1 -> packagesSupportingCustomTabs[0]
            !TextUtils.isEmpty(defaultBrowserPackage)
                    && !hasSpecializedHandler(context, activityIntent)
                    && packagesSupportingCustomTabs.contains(defaultBrowserPackage)
            -> defaultBrowserPackage
            packagesSupportingCustomTabs.contains(STABLE_PACKAGE) -> STABLE_PACKAGE
            packagesSupportingCustomTabs.contains(BETA_PACKAGE) -> BETA_PACKAGE
            packagesSupportingCustomTabs.contains(DEV_PACKAGE) -> DEV_PACKAGE
            packagesSupportingCustomTabs.contains(LOCAL_PACKAGE) -> LOCAL_PACKAGE
            else -> null
        }
    }

    /**
     * From API 23 MATCH_ALL also returns handlers not marked default; earlier versions only get
     * default-category matches.
     */
    private fun getResolveInfos(pm: PackageManager, intent: Intent) = with(Build.VERSION.SDK_INT) {
        if (this >= Build.VERSION_CODES.M) {
            pm.queryIntentActivities(intent, PackageManager.MATCH_ALL)
        } else {
            pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
        }
    }

    /**
     * toolbarColor and secondaryToolbarColor are color resource ids resolved through
     * ContextCompat.getColor, not ARGB values.
     */
    private fun buildCustomTabsIntent(
        context: Context,
        toolbarColor: Int,
        secondaryToolbarColor: Int
    ): CustomTabsIntent =
        CustomTabsIntent
            .Builder()
            .apply {
                setToolbarColor(ContextCompat.getColor(context, toolbarColor))
                setSecondaryToolbarColor(ContextCompat.getColor(context, secondaryToolbarColor))
            }
            .build()


    /**
     * Exactly one callback runs, on the main scheduler, after the token request completes on the
     * worker scheduler.
     */
    @SuppressLint("CheckResult")
    private fun requestAuthToken(onTokenReceived: (String) -> Unit, onError: (Throwable) -> Unit) {
        authInteractor.getWebToken()
            .subscribeOn(schedulersProvider.worker())
            .observeOn(schedulersProvider.main())
            .subscribe(
                { onTokenReceived(it) },
                { onError(it) }
            )
    }

    // The path (or the whole url when it has no authority) is passed base64-encoded as the redirect target
    private fun buildAuthUri(url: String): Uri {
        val uri = Uri.parse(url)
        val path = uri.authority?.let { uri.encodedPath.toString() } ?: url
        val redirectUrl = Base64Encoder.encode(path.toByteArray())
        return Uri.parse("$AUTH_BASE_URL?redirect_url=$redirectUrl")
    }

    // Every resolved handler is inspected
    private fun hasSpecializedHandler(context: Context, intent: Intent): Boolean {
        try {
            val pm = context.packageManager
            // GET_RESOLVED_FILTER is what populates resolveInfo.filter; without it every entry
            // would be skipped by the null check below.
            val handlers = pm.queryIntentActivities(intent, PackageManager.GET_RESOLVED_FILTER)
            if (handlers.size == 0) {
                return false
            }
            for (resolveInfo in handlers) {
                val filter = resolveInfo.filter ?: continue
                // A filter with no data authorities or no data paths is a generic handler and
                // is skipped.
                if (filter.countDataAuthorities() == 0 || filter.countDataPaths() == 0) {
                    continue
                }
                // A handler whose filter has both authorities and paths is specialized when it
                // has activityInfo.
                if (resolveInfo.activityInfo != null) {
                    return true
                }
            }
        } catch (e: java.lang.RuntimeException) {
            Logger.log("Runtime exception while getting specialized handlers")
        }

        return false
    }

    /**
     * Both the session and the stored token are rechecked on each read, so a token is requested
     * only while logged in with an unexpired token.
     */
    private val isAuthenticated: Boolean
        get() = sessionChangedInteractor.isLoggedIn()
                && !tokenStorage.isTokenExpired()

    /**
     * With skipPreferredBrowser false, the chosen package is pinned on the intent; a null choice
     * clears the package, leaving selection to the system. Any throwable from resolving or
     * starting the activity ends in a short error toast instead of propagating.
     */
    private fun launchTab(
        customTabsIntent: CustomTabsIntent,
        context: Context,
        uri: Uri,
        skipPreferredBrowser: Boolean
    ) {
        try {
            customTabsIntent.apply {
                if (findCustomTabsBrowsers(context).isNotEmpty()) {

                    if (!skipPreferredBrowser) {
                        val packageName = findPreferredBrowser(context)
                        intent.setPackage(packageName)
                    }
                    launchUrl(context, uri)
                } else {
                    context.startActivity(Intent(Intent.ACTION_VIEW, uri))
                }
            }
        } catch (throwable: Throwable) {
            Toast.makeText(context, R.string.error_no_browser, Toast.LENGTH_SHORT).show()
        }


    }

    /**
     * Delegates with the fixed haiti and colorAccent resources, so callers get the auth-wrapped
     * flow.
     */
    override fun showMessage(context: Context, url: String, skipPreferredBrowser: Boolean) {
        showCountMessage(
            context = context,
            url = url,
            toolbarColor = R.color.haiti,
            secondaryToolbarColor = R.color.colorAccent,
            skipPreferredBrowser = skipPreferredBrowser
        )
    }

    @SuppressLint("CheckResult")
    override fun showCountMessage(
        context: Context,
        url: String,
        toolbarColor: Int,
        secondaryToolbarColor: Int,
        skipPreferredBrowser: Boolean
    ) {
        // The auth URI is built before authentication is checked, so both the token path and the
        // fallback open the same base URI.
        val uri = buildAuthUri(url)
        with(buildCustomTabsIntent(context, toolbarColor, secondaryToolbarColor)) {
            if (isAuthenticated) {
                // The launch happens later on the main thread with the captured context. A failed
                // token fetch still opens the tab, only without the webtoken parameter.
                requestAuthToken(
                    onTokenReceived = {
                        val queryUrl = uri.buildUpon()
                            .appendQueryParameter(SERVER_WEBTOKEN_FIELD, it)
                            .build()
                        launchTab(this, context, queryUrl, skipPreferredBrowser)
                    },
                    onError = {
                        launchTab(this, context, uri, skipPreferredBrowser)
                    }
                )
            } else {
                launchTab(this, context, uri, skipPreferredBrowser)
            }
        }
    }


    override fun showDurationMessage(
        context: Context,
        url: String,
        toolbarColor: Int,
        secondaryToolbarColor: Int,
        skipPreferredBrowser: Boolean
    ) {
        val uri = Uri.parse(url).let { if (it.scheme == null) Uri.parse("https://$url") else it }
        launchTab(
            buildCustomTabsIntent(context, toolbarColor, secondaryToolbarColor),
            context,
            uri,
            skipPreferredBrowser
        )
    }

    /**
     * The four browser packages are tried in declaration order by findPreferredBrowser.
     * SERVER_WEBTOKEN_FIELD names the query parameter carrying the fetched token.
     */
    private companion object {
        const val EXTRA_CUSTOM_TABS_SERVICE_ACTION = "android.support.customtabs.action.CustomTabsService"
        const val STABLE_PACKAGE = "com.android.chrome"
        const val BETA_PACKAGE = "com.chrome.beta"
        const val DEV_PACKAGE = "com.chrome.dev"
        const val LOCAL_PACKAGE = "com.google.android.apps.chrome"
        const val AUTH_BASE_URL = "https://portal.example/api/auth/webtoken"
        const val SERVER_WEBTOKEN_FIELD = "webtoken"
    }
}
