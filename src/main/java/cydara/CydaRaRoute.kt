/*
 * Carries the Media to show and rebuilds it from the fragment arguments through the same
 * "EXTRA_FIRST" key.
 */
package cydara

import android.os.Bundle
import androidx.core.os.bundleOf
import `in`.Media
import component.ScreenComponent as BaseScreen

class CydaRaRoute(private val media: Media) : BaseScreen() {
    /**
     * Throws if the bundle has no "EXTRA_FIRST" entry, or if that entry is not a Media.
     */
    constructor(bundle: Bundle) : this(bundle.getSerializable("EXTRA_FIRST") as Media)

    override fun prepareBundle() = bundleOf("EXTRA_FIRST" to media)

    override fun getFragmentClass() = CydaRaFragmentView::class.java

    fun getMedia() = media
}
