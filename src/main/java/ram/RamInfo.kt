package ram

/**
 * Device memory; [totalMemory] in megabytes.
 */
data class RamInfo(val totalMemory: Long)
