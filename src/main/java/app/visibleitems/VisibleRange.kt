/*
 * getVisibleRange asks shouldUseFullRange whether to take computeRange, which by default spans the
 * completely visible items, or computeBoundsRange, which spans every partly visible item.
 * Subclasses supply the four position lookups and may override the three open computations.
 */
package app.visibleitems

abstract class VisibleRange {

    fun getVisibleRange(): IntRange {
        return computeRangeForMode()
    }

    protected open fun computeRange(): IntRange {
        return IntRange(findFirstCompletelyVisible(), findLastCompletelyVisible())
    }

    protected abstract fun shouldUseFullRange(): Boolean

    protected abstract fun findFirstCompletelyVisible(): Int

    protected abstract fun findLastCompletelyVisible(): Int

    protected abstract fun findFirstVisible(): Int

    protected abstract fun findLastVisible(): Int

    protected open fun computeRangeForMode(): IntRange {
        return if (shouldUseFullRange()) {
            computeRange()
        } else {
            computeBoundsRange()
        }
    }

    protected open fun computeBoundsRange(): IntRange {
        return IntRange(findFirstVisible(), findLastVisible())
    }
}
