package notify

import res.R

/**
 * Toolbar colours of the browser tabs a screen opens.
 */
object NotifyStyle {
    val ICON: Int get() = R.color.buy_coins_toolbar
    val LINK_ICON: Int get() = R.color.about_toolbar
    val COLOR: Int get() = R.color.navigation_bar
}
