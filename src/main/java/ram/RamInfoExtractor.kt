/*
 * Reads the device's total memory from ActivityManager and reports it in whole megabytes.
 */
package ram

import android.app.ActivityManager
import android.content.Context

/**
 * Reads the device's total memory.
 */
class RamInfoExtractor(private val context: Context) {

    fun extract(): RamInfo {
        val memoryInfo = ActivityManager.MemoryInfo()
        (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(memoryInfo)
        // Integer division truncates: 4,000,000,000 bytes gives 3814.
        return RamInfo(memoryInfo.totalMem / (1024 * 1024))
    }
}
