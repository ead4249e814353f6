/*
 * Grades the device as LOW, MEDIUM or HIGH from one snapshot of CPU, RAM and system data gathered
 * by the PerformanceInfoCollector. Each of the three sources is graded separately by a private
 * classifier, and the deviceTier getter merges the three grades into one. Every read of deviceTier
 * collects fresh data and is declared to throw IOException.
 */
package app.perf

import android.os.Build
import cpu.CpuInfo
import cpu.CpuVendor
import java.io.IOException
import performance.PerformanceInfoCollector
import ram.RamInfo
import system.SystemInfo

class DeviceTierClassifier(private val performanceInfoExtractor: PerformanceInfoCollector) {

    val deviceTier: PerformanceTier
        @Throws(IOException::class)
        get() {
            val info = performanceInfoExtractor.collect()
            val cpuTier = classifyByCpu(info.cpuInfo)
            val memoryTier = classifyByMemory(info.ramInfo)
            val systemTier = classifyBySystem(info.systemInfo)
            // HIGH needs the first two tiers to be HIGH and the third not LOW; any LOW gives LOW, the rest MEDIUM
            var finalTier = PerformanceTier.HIGH
            // Example: CPU HIGH, memory MEDIUM and system HIGH fail the HIGH test but contain no
            // LOW, so the result is MEDIUM.
            if (cpuTier != PerformanceTier.HIGH || memoryTier != PerformanceTier.HIGH || systemTier == PerformanceTier.LOW) {
                finalTier = PerformanceTier.LOW
                if (cpuTier != PerformanceTier.LOW && memoryTier != PerformanceTier.LOW && systemTier != PerformanceTier.LOW) {
                    finalTier = PerformanceTier.MEDIUM
                }
            }
            return finalTier
        }

    private fun classifyByCpu(cpu: CpuInfo): PerformanceTier {
        return when {
            // A MediaTek name keeps an otherwise fast 8-core CPU out of HIGH; for example, 2000
            // with 8 cores on MediaTek falls through to the MEDIUM branch.
            cpu.maxFrequency > 1900 && cpu.getCoreCount() >= 8 && !isMediaTekChip(cpu) -> PerformanceTier.HIGH
            cpu.maxFrequency > 1600 && cpu.getCoreCount() >= 4 -> PerformanceTier.MEDIUM
            else -> PerformanceTier.LOW
        }
    }

    private fun classifyByMemory(ram: RamInfo): PerformanceTier {
        return when {
            // Both bounds are inclusive: 3500 is HIGH, 3499 is MEDIUM, and anything under 2500 is
            // LOW.
            ram.totalMemory >= 3500 -> PerformanceTier.HIGH
            ram.totalMemory >= 2500 -> PerformanceTier.MEDIUM
            else -> PerformanceTier.LOW
        }
    }

    private fun classifyBySystem(system: SystemInfo): PerformanceTier {
        return when {
            system.sdkInt >= Build.VERSION_CODES.O -> PerformanceTier.HIGH
            system.sdkInt >= Build.VERSION_CODES.M -> PerformanceTier.MEDIUM
            else -> PerformanceTier.LOW
        }
    }

    private fun isMediaTekChip(cpu: CpuInfo): Boolean {
        // The match is case-sensitive because ignoreCase is false.
        return cpu.name.contains(CpuVendor.MEDIATEK.string, false)
    }

    companion object
}
