package layout

import androidx.compose.ui.unit.Constraints

/**
 * A `MeasurePolicy` is responsible for computing the size of its element and for placing
 * all its [Measurable] children.
 *
 * The intrinsic measurements are derived from [measure] by measuring the children as
 * intrinsic wrappers.
 */
interface MeasurePolicy {

    /**
     * Measures the [measurables] within the given [constraints] and returns the resulting
     * [MeasureResult].
     */
    fun measure(density: MeasureScope, measurables: List<Measurable>, constraints: Constraints): MeasureResult

    /**
     * Computes the maximum intrinsic width by running [measure] on max-width wrappers of the
     * [measurables] with [height] as the maximum height.
     *
     * @param scope [IntrinsicMeasureScope] used for measuring
     * @param measurables the list of [IntrinsicMeasurable] that are to be laid out
     * @param height the maximum height available
     */
    fun maxIntrinsicWidth(
        scope: IntrinsicMeasureScope,
        measurables: List<IntrinsicMeasurable>,
        height: Int
    ): Int {
        // Each child is wrapped as Max/Width so the policy's ordinary measure code answers the
        // intrinsic query unchanged.
        val mapped = measurables.map {
            IntrinsicMeasurableWrapper(
                measurable = it,
                minMax = IntrinsicMinMax.Max,
                widthHeight = IntrinsicWidthHeight.Width
            )
        }
        // Only the height is bounded; width minimum is 0 and maximum unbounded, so height 100
        // gives Constraints(0, Infinity, 0, 100).
        val layoutConstraints = Constraints(maxHeight = height)
        // The wrapper scope keeps the intrinsic scope's layout direction, so direction-dependent
        // measure code gives the same answer; only the resulting width is used.
        return measure(MeasureScopeWrapper(scope, scope.layoutDirection), mapped, layoutConstraints).width
    }

    /**
     * Computes the maximum intrinsic height by running [measure] on max-height wrappers of the
     * [measurables] with [width] as the maximum width.
     *
     * @param scope [IntrinsicMeasureScope] used for measuring
     * @param measurables the list of [IntrinsicMeasurable] that are to be laid out
     * @param width the maximum width available
     */
    fun maxIntrinsicHeight(
        scope: IntrinsicMeasureScope,
        measurables: List<IntrinsicMeasurable>,
        width: Int
    ): Int {
        val mapped = measurables.map {
            IntrinsicMeasurableWrapper(
                measurable = it,
                minMax = IntrinsicMinMax.Max,
                widthHeight = IntrinsicWidthHeight.Height
            )
        }
        // Mirror of the width case: width bounded, height unbounded, and only the resulting height
        // is returned.
        val layoutConstraints = Constraints(maxWidth = width)
        return measure(MeasureScopeWrapper(scope, scope.layoutDirection), mapped, layoutConstraints).height
    }

    /**
     * Computes the minimum intrinsic width by running [measure] on min-width wrappers of the
     * [measurables] with [height] as the maximum height.
     *
     * @param scope [IntrinsicMeasureScope] used for measuring
     * @param measurables the list of [IntrinsicMeasurable] that are to be laid out
     * @param height the maximum height available
     */
    fun minIntrinsicWidth(
        scope: IntrinsicMeasureScope,
        measurables: List<IntrinsicMeasurable>,
        height: Int
    ): Int {
        val mapped = measurables.map {
            IntrinsicMeasurableWrapper(
                measurable = it,
                minMax = IntrinsicMinMax.Min,
                widthHeight = IntrinsicWidthHeight.Width
            )
        }
        // Same constraints as the max case; only the Min wrappers make the answer differ.
        val layoutConstraints = Constraints(maxHeight = height)
        return measure(MeasureScopeWrapper(scope, scope.layoutDirection), mapped, layoutConstraints).width
    }

    /**
     * Computes the minimum intrinsic height by running [measure] on min-height wrappers of the
     * [measurables] with [width] as the maximum width.
     *
     * @param scope [IntrinsicMeasureScope] used for measuring
     * @param measurables the list of [IntrinsicMeasurable] that are to be laid out
     * @param width the maximum width available
     */
    fun minIntrinsicHeight(
        scope: IntrinsicMeasureScope,
        measurables: List<IntrinsicMeasurable>,
        width: Int
    ): Int {
        val mapped = measurables.map {
            IntrinsicMeasurableWrapper(
                measurable = it,
                minMax = IntrinsicMinMax.Min,
                widthHeight = IntrinsicWidthHeight.Height
            )
        }
        // Same constraints as the max height case; only the Min wrappers differ.
        val layoutConstraints = Constraints(maxWidth = width)
        return measure(MeasureScopeWrapper(scope, scope.layoutDirection), mapped, layoutConstraints).height
    }
}
