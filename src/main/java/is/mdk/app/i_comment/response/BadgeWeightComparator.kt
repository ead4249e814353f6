/*
 * Orders badges by ascending weight using compareValues, so lighter badges come first.
 */
package `is`.mdk.app.i_comment.response

import `is`.mdk.app.domain.comment.Badge

import java.util.Comparator

class BadgeWeightComparator : Comparator<Badge> {

    override fun compare(a: Badge, b: Badge): Int = compareValues(a.weight, b.weight)
}
