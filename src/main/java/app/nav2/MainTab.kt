/*
 * Lists the five main navigation tabs in declaration order.
 */
package app.nav2

enum class MainTab {
    FEED, SEARCH, NEW_POST, NOTIFICATION, PROFILE
}
