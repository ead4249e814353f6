/*
 * Reads the device's API level from Build.VERSION.SDK_INT into a SystemInfo value.
 */
package system

import android.os.Build

class SystemInfoExtractor {

    fun extract(): SystemInfo = SystemInfo(Build.VERSION.SDK_INT)
}
