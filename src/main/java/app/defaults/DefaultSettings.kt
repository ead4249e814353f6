/*
 * Badge source that always reports one item and always stays visible.
 */
package app.defaults

import app.badge.BadgeSource

class DefaultSettings : BadgeSource {
    override fun getCount(): Int = 1
    override fun isVisible(): Boolean = true
}
