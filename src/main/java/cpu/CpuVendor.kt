/*
 * Lists CPU vendors with display strings, plus an UNKNOWN entry.
 */
package cpu

enum class CpuVendor(val string: String) {
    QUALCOMM("Qualcomm"),
    MEDIATEK("Mediatek"),
    UNKNOWN("Unknown");
}
