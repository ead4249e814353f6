/*
 * Carries the five values the administration screen needs and round-trips them through a Bundle.
 * prepareBundle writes the values under fixed keys, and the Bundle constructor reads them back
 * with hard casts. getFragmentClass tells the navigation base class which fragment shows this
 * route.
 */
package app.soldetia

import android.os.Bundle
import androidx.core.os.bundleOf
import component.ScreenComponent as BaseScreen

/**
 * Each key is shared by prepareBundle and the Bundle constructor and must match in both.
 */
private const val EXTRA_FIRST = "EXTRA_FIRST"
private const val EXTRA_SECOND = "EXTRA_SECOND"
private const val EXTRA_THIRD = "EXTRA_THIRD"
private const val EXTRA_FOURTH = "EXTRA_FOURTH"
private const val EXTRA_FIFTH = "EXTRA_FIFTH"

internal class SoldeTiaRoute(
    internal val id: Long,
    internal val page: Int,
    internal val pageSize: Int,
    internal val ratio: Float,
    internal val enabled: Boolean
) : BaseScreen() {

    override fun prepareBundle(): Bundle {
        return bundleOf(
            EXTRA_FIRST to id,
            EXTRA_SECOND to page,
            EXTRA_THIRD to pageSize,
            EXTRA_FOURTH to ratio,
            EXTRA_FIFTH to enabled
        )
    }

    /**
     * Each cast throws if its key is missing or holds another type; for example, a missing
     * EXTRA_FIRST yields null, and casting null to Long throws. Bundles written by prepareBundle
     * always match.
     */
    constructor(bundle: Bundle) :
            this(
                id = bundle[EXTRA_FIRST] as Long,
                page = bundle[EXTRA_SECOND] as Int,
                pageSize = bundle[EXTRA_THIRD] as Int,
                ratio = bundle[EXTRA_FOURTH] as Float,
                enabled = bundle[EXTRA_FIFTH] as Boolean
            )

    override fun getFragmentClass(): Class<SoldeTiaFragment> = SoldeTiaFragment::class.java
}
