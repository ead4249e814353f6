package app.messages

import res.R

/**
 * Toolbar and navigation-bar colours of the help page that the board-coin sheet opens in a browser
 * tab (the same as the coin holders page's help link).
 */
object Messages {
    val DURATION: Int get() = R.color.about_toolbar
    val POSITION: Int get() = R.color.navigation_bar
}
