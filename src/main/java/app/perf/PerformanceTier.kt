/*
 * The three device grades, declared in ascending order, that DeviceTierClassifier produces.
 */
package app.perf

enum class PerformanceTier {
    LOW,
    MEDIUM,
    HIGH
}
