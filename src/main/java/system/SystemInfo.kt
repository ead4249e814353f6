package system

/**
 * The Android version the device runs.
 */
data class SystemInfo(val sdkInt: Int)
