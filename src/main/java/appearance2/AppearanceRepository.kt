/*
 * Turns a chosen ThemeMode into AppCompat's default night mode and stores it through
 * AppearanceStorage. The appearance getter reads storage on every access, so it returns the last
 * written choice.
 */
package appearance2

import androidx.appcompat.app.AppCompatDelegate
import app.theme.ThemeMode

class AppearanceRepository(private val appearanceSettingsStorage: AppearanceStorage) {

    val appearance: ThemeMode
        get() = appearanceSettingsStorage.readAppearance()

    fun setAppearance(value: ThemeMode) {
        val mode = when (value) {
            ThemeMode.SYSTEM -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            ThemeMode.LIGHT -> AppCompatDelegate.MODE_NIGHT_NO
            ThemeMode.DARK -> AppCompatDelegate.MODE_NIGHT_YES
        }

        AppCompatDelegate.setDefaultNightMode(mode)
        appearanceSettingsStorage.writeAppearance(value)
    }

}
