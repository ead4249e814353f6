package scroll

import app.events3.RxBus
import app.player.source.FlagHolder

class ScrollThresholdNotifier(private val rxBus: RxBus) {

    private fun postExpanded(expanded: Boolean) {
        rxBus.post(FlagHolder(expanded))
    }

    // Only values beyond the threshold in either direction produce an event.
    fun onOffsetChanged(offset: Float) {
        // Offsets strictly between -5000 and 5000 post nothing, so small scrolls leave the last
        // flag in place.
        if (offset <= -THRESHOLD) {
            postExpanded(false)
        } else if (offset >= THRESHOLD) {
            postExpanded(true)
        }
    }

    private companion object {
        const val THRESHOLD = 5000f
    }
}
