/*
 * Switches the navigation and status bars between light appearance (dark icons) and the default.
 * It picks the mechanism by API level: WindowInsetsController on API 30 and up, system UI
 * visibility flags on older levels that support them, and otherwise only a black bar color when
 * enabling.
 */
package app.view

import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowInsetsController

fun android.view.Window.setNavigationBarLight(
    enable: Boolean,
) {
    when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
            // The mask limits the change to the light navigation bit, and passing 0 clears it, so
            // other appearance bits stay as they are.
            insetsController?.setSystemBarsAppearance(
                if (enable) WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS else 0,
                WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
            )
        }
        // The light navigation flag exists from API 26, while the status bar flag exists from API
        // 23, which is why the two lower bounds differ.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
            decorView.systemUiVisibility = if (enable) {
                decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
            } else {
                decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()
            }
        }
        // Below API 26 there is no light navigation flag; enabling sets the bar to black, and
        // disabling changes nothing.
        enable -> navigationBarColor = Color.BLACK
    }
}


fun android.view.Window.setStatusBarLight(
    enable: Boolean,
) {
    when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
            insetsController?.setSystemBarsAppearance(
                if (enable) WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS else 0,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
            )
        }
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
            decorView.systemUiVisibility = if (enable) {
                decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }
        }
        // Below API 23 enabling sets a black status bar, and disabling changes nothing.
        enable -> statusBarColor = Color.BLACK
    }
}
