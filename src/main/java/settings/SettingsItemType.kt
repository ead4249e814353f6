/*
 * Identifies which settings row was tapped, with UNKNOWN as the default.
 */
package settings

enum class SettingsItemType {
    BSC,
    CONTENT_LOCALIZATION,
    NOTIFICATIONS,
    SUPPORT,
    VIDEO_PLAYER,
    THEME,
    BAN_LISTS,
    UNKNOWN
}
