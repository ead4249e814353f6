/*
 * Reports whether the device runs API level R or higher.
 */
package app.compat;

import android.os.Build;

public class BuildCompat {

    @Deprecated
    public static boolean isAtLeastR() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }
}
