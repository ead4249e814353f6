package app.common

import app.badge.BadgeSource

/**
 * Badge source with a constant count of 1 that is always visible.
 */
class StepConfig : BadgeSource {
    override val count = 1
    override val isVisible = true
}
