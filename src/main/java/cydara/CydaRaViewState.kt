package cydara

import app.loadstate.LoadState
import media.Media
import viewstate.BaseViewState

class CydaRaViewState(
    private val media: Media,
) : BaseViewState() {
    init {
        // Every state starts as loading until the image load reports back.
        setLoadState(LoadState.loading())
    }

    fun getMedia() = media

    val isAnimated: Boolean
        get() = media.hasAnimation()
}
