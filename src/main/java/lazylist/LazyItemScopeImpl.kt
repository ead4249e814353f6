/*
 * Carries the density and constraints an item is laid out with. It converts the minimum width and
 * height to dp once, when the object is built.
 */
package lazylist

import scope.LazyItemScope
import unit.LayoutConstraints
import unit.LayoutDensity

class LazyItemScopeImpl(

	val density: LayoutDensity,

	val constraints: LayoutConstraints,

) : LazyItemScope {

    /**
     * Computed once from the constructor values, so it never reflects later changes to density or
     * constraints.
     */
    val minWidthDp: Float = with(density) {
        constraints.minWidth.toDp()
    }

    val minHeightDp: Float = with(density) {
        constraints.minHeight.toDp()
    }

    /**
     * Only density and constraints are compared, because the dp fields are derived from them.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LazyItemScopeImpl) return false
        if (density != other.density) return false
        if (constraints != other.constraints) return false
        return true
    }

    /**
     * Hashes the same two fields that equals compares, which keeps equal scopes hashing equally.
     */
    override fun hashCode(): Int {
        var result = density.hashCode()
        result = 31 * result + constraints.hashCode()
        return result
    }

    override fun toString(): String {
        return "LazyItemScopeImpl(density=$density, constraints=$constraints)"
    }

}
