/*
 * Badge source with a fixed count of 4 whose visibility follows active, which starts false.
 */
package playbackconfig

import app.badge.BadgeSource

class LowQualityConfig : BadgeSource {
    private var active = false
    private val level = 4
    override fun getCount(): Int = level
    override fun isVisible(): Boolean = active
}
