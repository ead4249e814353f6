package app.tokens

import app.loadstate.LoadState

/**
 * Load state of a media item whose content is still being loaded.
 */
class LoadFeature : LoadState {
    override fun equals(other: Any?): Boolean = other is LoadFeature

    override fun hashCode(): Int = LoadFeature::class.java.hashCode()
}
