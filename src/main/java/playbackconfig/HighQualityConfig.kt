/*
 * Badge source that always reports count 1 and is always visible.
 */
package playbackconfig

import app.badge.BadgeSource

class HighQualityConfig : BadgeSource {
    private val level = 1
    private val enabled = true
    override fun getCount(): Int = level
    override fun isVisible(): Boolean = enabled
}
