/*
 * Applies the saved appearance setting and bar styling to each activity as it is created. Two
 * activity classes are skipped. On creation it reads "appearance_type" from the private
 * "NO_BACKUP_SHARED_PREF" preferences and maps it to AppCompat's default night mode. It then sets
 * light status and navigation bars unless the activity's configuration is in night mode. After the
 * activity's own onCreate it sets the bar style again.
 */
package app.core

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import androidx.appcompat.app.AppCompatDelegate
import app.prefs3.SharedPrefs
import app.theme.ThemeMode
import app.view.setNavigationBarLight
import app.view.setStatusBarLight
import `is`.mdk.app.f_main.boards_topic.EvbeRenActivityView
import `is`.mdk.app.f_main.onboarding.OnboardingActivityView

class ThemeLifecycleCallbacks(private val context: Context) : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstance: Bundle?) {
        if (activity.javaClass != EvbeRenActivityView::class.java &&
                activity.javaClass != OnboardingActivityView::class.java) {

            // If the stored value is empty, it becomes "SYSTEM". Otherwise it must be the exact
            // name of a ThemeMode constant, or valueOf throws IllegalArgumentException. For
            // example, "DARK" leads to MODE_NIGHT_YES.
            when (ThemeMode.valueOf(
                    SharedPrefs.getString(
                            context.getSharedPreferences("NO_BACKUP_SHARED_PREF", Context.MODE_PRIVATE),
                            "appearance_type",
                    ).ifEmpty {
                        ThemeMode.SYSTEM.toString()
                    }
            )) {
                ThemeMode.SYSTEM -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
                ThemeMode.LIGHT -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                ThemeMode.DARK -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            }
            applyStatusBarStyle(activity)
        }
    }

    /**
     * Android calls this only on API 29 and newer, after the activity's onCreate. Setting the bar
     * style again here restores it if the activity's own setup changed the window bars.
     */
    override fun onActivityPostCreated(activity: Activity, bundle: Bundle?) {
        if (activity.javaClass != EvbeRenActivityView::class.java &&
                activity.javaClass != OnboardingActivityView::class.java) {
            applyStatusBarStyle(activity)
        }
    }

    override fun onActivityDestroyed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    /**
     * Включает светлый статусбар и панель навигации, если не активна ночная тема
     **/
    private fun applyStatusBarStyle(activity: Activity) {
        // Masking uiMode keeps only the night bits. UI_MODE_NIGHT_YES gives dark-content-off bars
        // (false); NO or UNDEFINED give light bars (true).
        val mode = (Configuration.UI_MODE_NIGHT_MASK and activity.resources.configuration.uiMode)
        val window = activity.window

        // Any exception from either setter is caught and dropped, so the window keeps whatever bar
        // style it already had.
        try {
            window.setStatusBarLight(mode != Configuration.UI_MODE_NIGHT_YES)
            window.setNavigationBarLight(mode != Configuration.UI_MODE_NIGHT_YES)
        } catch (e: java.lang.Exception) {
        }
    }
}
