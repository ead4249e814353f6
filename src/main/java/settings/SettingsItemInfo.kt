/*
 * Row data for the settings list, with an UNKNOWN type and empty labels by default.
 */
package settings

import strings.DefaultStrings

data class SettingsItemInfo(
    val type: SettingsItemType = SettingsItemType.UNKNOWN,
    val title: String = DefaultStrings.empty(),
    val subtitle: String = DefaultStrings.empty()
)
