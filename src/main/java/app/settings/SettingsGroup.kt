/*
 * Holds a list of setting items together with an expanded flag.
 */
package app.settings

class SettingsGroup(val settings: List<SettingItem>, val expanded: Boolean)
