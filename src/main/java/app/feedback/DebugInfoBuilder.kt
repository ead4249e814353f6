/*
 * Assembles the subject and body of a support email that describes the device and the app. prepare
 * sets subject from one string resource and builds body from six lines in a fixed order: device,
 * app version, OS release, local time with time zone, connection type and user name. Each line is
 * a formatted string resource ending in CRLF. The object is a singleton, so subject and body keep
 * whatever the most recent prepare call produced, and callers read them only after that call.
 */
package app.feedback

import android.content.Context
import android.os.Build
import android.net.ConnectivityManager
import android.net.NetworkInfo
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import profile.R

object DebugInfoBuilder {

    /**
     * Only prepare writes this, because the setter is private.
     */
    var subject: String = ""
        private set

    var body: String = ""
        private set

    private fun String.withLineBreak() = "$this\r\n"

    /**
     * Each val holds all the text built so far, not just its own line. For example, osVersion
     * already contains the device, version and OS lines. The result ends with CRLF after the user
     * line, and the order of these calls sets the order of lines in the email.
     */
    private fun buildBody(context: Context, userName: String): String {
        val deviceInfo = getDeviceInfo(context).withLineBreak()
        val appVersion = deviceInfo.plus(getAppVersion(context)).withLineBreak()
        val osVersion = appVersion.plus(getOsVersion(context)).withLineBreak()
        val currentTime = osVersion.plus(getCurrentTime(context)).withLineBreak()
        val connectionType = currentTime.plus(getConnectionType(context)).withLineBreak()
        val userDetails = connectionType.plus(getUserLine(context, userName)).withLineBreak()

        return userDetails
    }

    private fun getAppVersion(context: Context): String {
        // Looks up the app's own package with no extra flags, which is enough to read its version
        // fields.
        val packageInfo = with(context.packageManager) { getPackageInfo(context.packageName, 0) }
        val versionName = packageInfo.versionName
        // From API 28 the long version code is read; on older releases the int code is widened to
        // Long. For example, versionName "1.2" with code 45 is passed to the resource as "1.2 45".
        val versionCode = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            packageInfo.longVersionCode
        } else {
            @Suppress("DEPRECATION")
            packageInfo.versionCode.toLong()
        }

        return context.resources.getString(R.string.edit_profile_app_version, "$versionName $versionCode")
    }

    private fun getConnectionType(context: Context): String {
        val cm =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null active network selects the "none" text. The constant TYPE_WIFI selects the wifi
        // text, and every other network type is reported with the carrier text.
        val activeNetwork: NetworkInfo? = cm.activeNetworkInfo
        val connection = context.getString(
            if (activeNetwork == null) {
                R.string.edit_profile_connection_type_none
            } else {
                when (activeNetwork.type) {
                    ConnectivityManager.TYPE_WIFI -> R.string.edit_profile_connection_type_wifi
                    else -> R.string.edit_profile_connection_type_carrier
                }
            }
        )

        return context.resources.getString(R.string.edit_profile_connection_type, connection)
    }

    private fun getDeviceInfo(context: Context): String {
        val manufacturer = android.os.Build.MANUFACTURER
        val model = android.os.Build.MODEL
        return context.resources.getString(
            R.string.edit_profile_manufacturer_model,
            if (model.lowercase().contains(manufacturer.lowercase())) {
                model.capitalize(Locale.getDefault())
            } else {
                manufacturer.capitalize(Locale.getDefault()) + " " + model
            }
        )
    }

    private fun getCurrentTime(context: Context): String {
        val cal = Calendar.getInstance()
        // "HH" is a 24-hour clock, so 14:05:09 prints as "14:05:09".
        val time = SimpleDateFormat("HH:mm:ss", getLocale(context))
            .format(cal.time)
        // The time is formatted with the resources' locale, but the zone display name comes from
        // the JVM default time zone in the default locale.
        return context.resources.getString(R.string.edit_profile_current_time, "$time ${TimeZone.getDefault().displayName}")
    }

    @Suppress("DEPRECATION")
    private fun getLocale(context: Context): Locale {
        // From API 24 the first entry of the locale list is used; older releases only have the
        // single deprecated locale field.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            context.resources.configuration.locales[0]
        } else {
            context.resources.configuration.locale
        }
    }

    private fun getOsVersion(context: Context): String {
        return context.resources.getString(R.string.edit_profile_android_version, android.os.Build.VERSION.RELEASE)
    }

    private fun getEmailSubject(context: Context): String {
        return context.getString(R.string.support_email_subject_text)
    }

    private fun getUserLine(context: Context, userName: String): String {
        return context.getString(R.string.report_username, userName)
    }

    /**
     * apply returns the object itself, so a caller can read subject and body directly from the
     * result. The subject is set before the body.
     */
    fun prepare(context: Context, userName: String) = this.apply {
        subject = getEmailSubject(context)
        body = buildBody(context, userName)
    }
}
