/*
 * Static facade for clamping values and building integer and float ranges: each method passes its
 * arguments unchanged, in the same order, to one helper and returns that helper's result, adding
 * no checks of its own. Because the class extends RangesBase, RangesBase's accessible static
 * members can also be reached through Ranges.
 */
package app.math;

public final class Ranges extends RangesBase {
    /**
     * Unlike the other methods, this one delegates to FloatRanges instead of RangesBase.
     */
    public static ClosedFloatRange floatRangeTo(float f, float f2) {
        return FloatRanges.floatRangeTo(f, f2);
    }

    public static float coerceAtLeast(float f, float f2) {
        return RangesBase.maxFloat(f, f2);
    }

    /**
     * Raw Comparable parameters mean the compiler cannot check that the two values are comparable
     * with each other; a mismatch only shows up when the helper compares them.
     */
    public static Comparable coerceAtLeast(Comparable comparable, Comparable comparable2) {
        return RangesBase.maxComparable(comparable, comparable2);
    }

    public static int coerceAtLeast(int i, int i2) {
        return RangesBase.maxInt(i, i2);
    }

    public static long coerceAtLeast(long j, long j2) {
        return RangesBase.maxLong(j, j2);
    }

    public static float coerceAtMost(float f, float f2) {
        return RangesBase.minFloat(f, f2);
    }

    public static int coerceAtMost(int i, int i2) {
        return RangesBase.minInt(i, i2);
    }

    public static long coerceAtMost(long j, long j2) {
        return RangesBase.minLong(j, j2);
    }

    /**
     * Each coerceIn overload hands the value first and the two bounds second and third, so callers
     * must keep that order.
     */
    public static double coerceIn(double d, double d2, double d3) {
        return RangesBase.clampDouble(d, d2, d3);
    }

    public static float coerceIn(float f, float f2, float f3) {
        return RangesBase.clampFloat(f, f2, f3);
    }

    public static int coerceIn(int i, int i2, int i3) {
        return RangesBase.clampInt(i, i2, i3);
    }

    public static long coerceIn(long j, long j2, long j3) {
        return RangesBase.clampLong(j, j2, j3);
    }

    public static Comparable coerceIn(Comparable comparable, Comparable comparable2, Comparable comparable3) {
        return RangesBase.clampComparable(comparable, comparable2, comparable3);
    }

    public static IntRange rangeTo(int i, int i2) {
        return RangesBase.intRangeTo(i, i2);
    }

    public static IntProgression step(IntProgression intProgression, int i) {
        return RangesBase.stepIntRange(intProgression, i);
    }

    /**
     * Descending bounds go to intDownTo, while ascending ones use rangeTo and its intRangeTo
     * helper.
     */
    public static IntProgression intDownTo(int i, int i2) {
        return RangesBase.intDownTo(i, i2);
    }
}
