package cydara

import android.os.Bundle
import androidx.core.os.bundleOf
import media.Media
import navigation.BaseScreen

class CydaRaRoute(private val media: Media) : BaseScreen<CydaRaFragmentView>() {
    /**
     * Restores the route from a bundle; the key must match the one written by toBundle, and the
     * cast fails if that entry is missing.
     */
    constructor(bundle: Bundle) : this(bundle.getSerializable("EXTRA_FIRST") as Media)

    override fun toBundle() = bundleOf("EXTRA_FIRST" to media)

    override fun fragmentClass() = CydaRaFragmentView::class.java

    fun getMedia() = media
}
