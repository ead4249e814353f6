/*
 * Takes the text after the colon on the first cpuinfo line that starts with Hardware or model
 * name, or empty if none matches. It then builds one core entry per available processor.
 */
package cpu

import java.io.File
import java.io.IOException

/**
 * Reads the processor's name from /proc/cpuinfo and each core's top frequency (MHz) from sysfs.
 */
class CpuInfoExtractor {

    @Throws(IOException::class)
    fun extract(): CpuInfo {
        val name = File("/proc/cpuinfo").readLines()
            .firstOrNull { it.startsWith("Hardware") || it.startsWith("model name") }
            ?.substringAfter(':')?.trim()
            .orEmpty()
        val cores = (0 until Runtime.getRuntime().availableProcessors()).map { index ->
            val freqFile = File("/sys/devices/system/cpu/cpu$index/cpufreq/cpuinfo_max_freq")
            val khz = if (freqFile.exists()) freqFile.readText().trim().toIntOrNull() ?: 0 else 0
            // Sysfs gives kHz; a missing file or non-numeric text gives 0, and integer division
            // turns 1804800 into 1804.
            CoreInfo(khz / 1000)
        }
        return CpuInfo(name, cores)
    }
}
