/*
 * Summarizes a named CPU's cores as a count, the highest frequency (0 when there are no cores) and
 * an integer average that truncates.
 */
package cpu

data class CpuInfo(
    val name: String,
    val cores: List<CoreInfo>
) {
    fun getCoreCount(): Int = cores.size

    val maxFrequency: Int
        get() = cores.maxOfOrNull { it.frequency } ?: 0

    fun getAverageFrequency(): Int {
        return cores.map { it.frequency }
            .sum()
            .div(getCoreCount())
    }
}
