/*
 * Wraps the displayed Media and starts in the loading state, so progress shows until the image
 * load reports.
 */
package cydara

import app.tokens.LoadStates as LoadState
import `in`.Media
import screen.BaseScreenModel as BaseViewState

class CydaRaViewState(
    private val media: Media,
) : BaseViewState() {
    init {
        loadState = LoadState.loading()
    }

    fun getMedia() = media

    val isAnimated: Boolean
        get() = media.hasAnimation()
}
