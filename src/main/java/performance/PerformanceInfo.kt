/*
 * Holds the CPU, RAM and system snapshots gathered together by PerformanceInfoCollector.
 */
package performance

import cpu.CpuInfo
import ram.RamInfo
import system.SystemInfo

data class PerformanceInfo(
    val cpuInfo: CpuInfo,
    val ramInfo: RamInfo,
    val systemInfo: SystemInfo
)
