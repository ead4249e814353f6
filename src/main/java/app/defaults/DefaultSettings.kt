package app.defaults

import app.badge.BadgeSource

/**
 * Badge source with fixed values: a count of one, always visible.
 */
class DefaultSettings : BadgeSource {
    override val count: Int = 1
    override val isVisible: Boolean = true
}
