/*
 * Provides a badge source that always reports a count of one and is always visible.
 */
package app.common

import app.badge.BadgeSource

class StepConfig : BadgeSource {
    override fun getCount() = 1
    override fun isVisible() = true
}
