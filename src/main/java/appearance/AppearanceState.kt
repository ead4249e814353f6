/*
 * Holds the shared relays for the chosen theme mode and its load state, and maps each mode to a
 * view id in both directions.
 */
package appearance

import app.loadstate.LoadState
import profile.EditProfileIds
import app.relay.SharedRelay
import app.theme.ThemeMode
import app.tokens.TokenProvider

/**
 * Описание состояния 'Внешний вид'
 */
class AppearanceState {
    val appearance = SharedRelay<ThemeMode>()
    val themeState = SharedRelay<LoadState>(TokenProvider.defaultState())

    private val appearanceMapping = listOf(
        ThemeMode.SYSTEM to EditProfileIds.appearanceSystem,
        ThemeMode.LIGHT to EditProfileIds.appearanceLight,
        ThemeMode.DARK to EditProfileIds.appearanceDark
    )

    fun getIconResId(appearanceType: ThemeMode): Int {
        return appearanceMapping.first { it.first == appearanceType }.second
    }

    /**
     * An id that is not in the mapping throws NoSuchElementException; first picks the earliest
     * matching pair.
     */
    fun findAppearanceByResId(resId: Int): ThemeMode {
        return appearanceMapping.first { it.second == resId }.first
    }
}
