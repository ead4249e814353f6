/*
 * Badge source that always reports count 2 and is always visible.
 */
package playbackconfig

import app.badge.BadgeSource

class MediumQualityConfig : BadgeSource {
    private val level = 2
    private val enabled = true
    override fun getCount(): Int = level
    override fun isVisible(): Boolean = enabled
}
