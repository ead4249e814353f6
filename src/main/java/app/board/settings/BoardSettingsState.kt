/*
 * Holds settings state built from a UserRoute. Three relays are seeded from the route's user, that
 * user's country and that user's feed-local flag. A fixed list has six settings entries, each with
 * a subtitle resolved through the strings provider.
 */
package app.board.settings

import app.nav.UserRoute
import app.relay.SharedRelay
import resources.EditProfileStrings
import strings.StringsProvider
import settings.SettingsItemInfo
import settings.SettingsItemType

class BoardSettingsState(route: UserRoute, stringsProvider: StringsProvider) {

    val userState = SharedRelay(route.user)

    val countryState = SharedRelay(route.user.country)

    val feedLocalState = SharedRelay(route.user.isFeedLocal)

    /**
     * The list order fixes the entry order. Subtitles are looked up once, at construction, so
     * later string changes do not reach this list.
     */
    val items = listOf(
        SettingsItemInfo(
            SettingsItemType.BSC,
            subtitle = stringsProvider.getString(EditProfileStrings.settingsBsc)
        ),
        SettingsItemInfo(
            SettingsItemType.VIDEO_PLAYER,
            subtitle = stringsProvider.getString(EditProfileStrings.settingsVideoPlayer)
        ),
        SettingsItemInfo(
            SettingsItemType.THEME,
            subtitle = stringsProvider.getString(EditProfileStrings.settingsTheme)
        ),
        SettingsItemInfo(
            SettingsItemType.NOTIFICATIONS,
            subtitle = stringsProvider.getString(EditProfileStrings.settingsNotifications)
        ),
        SettingsItemInfo(
            SettingsItemType.BAN_LISTS,
            subtitle = stringsProvider.getString(EditProfileStrings.settingsBanLists)
        ),
        SettingsItemInfo(
            SettingsItemType.SUPPORT,
            subtitle = stringsProvider.getString(EditProfileStrings.settingsSupport)
        )
    )

    /**
     * itemsState is created with no initial value, unlike the relays above that start from route
     * data. The items list is not placed into it here.
     */
    val itemsState = SharedRelay<List<SettingsItemInfo>>()
}
