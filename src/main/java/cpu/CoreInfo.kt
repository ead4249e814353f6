/*
 * Holds one core's frequency, which CpuInfo aggregates into maximum and average.
 */
package cpu

data class CoreInfo(val frequency: Int)
