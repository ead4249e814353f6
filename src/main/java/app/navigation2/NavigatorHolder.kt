/*
 * Process-wide mutable slot for one Navigator; it stays null until assigned, so every reader must
 * handle null.
 */
package app.navigation2

object NavigatorHolder {
    var navigator: Navigator? = null
}
