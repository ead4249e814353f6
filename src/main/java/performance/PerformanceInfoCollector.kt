/*
 * Builds one PerformanceInfo by running the CPU, RAM and system extractors in turn.
 */
package performance

import cpu.CpuInfoExtractor
import java.io.IOException
import ram.RamInfoExtractor
import system.SystemInfoExtractor

class PerformanceInfoCollector(
    private val cpuInfoExtractor: CpuInfoExtractor,
    private val ramInfoExtractor: RamInfoExtractor,
    private val systemInfoExtractor: SystemInfoExtractor
) {

    /**
     * Extraction runs in the order CPU, RAM, system. If one throws, the later ones don't run and
     * no PerformanceInfo is returned.
     */
    @Throws(IOException::class)
    fun collect(): PerformanceInfo {
        val cpuInfo = cpuInfoExtractor.extract()
        val ramInfo = ramInfoExtractor.extract()
        val systemInfo = systemInfoExtractor.extract()
        return PerformanceInfo(cpuInfo, ramInfo, systemInfo)
    }
}
