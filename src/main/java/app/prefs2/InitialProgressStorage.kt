/*
 * Persists the app's starting ProgressKey as an int in the given SharedPreferences and converts it
 * back through ProgressKey.fromPosition.
 */
package app.prefs2

import android.content.SharedPreferences
import app.prefs3.SharedPrefs
import progress.ProgressKey

/**
 * Класс для хранения стартового экрана
 */
class InitialProgressStorage(
    private val noBackupSharedPref: SharedPreferences
) {

    /**
     * Позиция, с которой стартует приложение
     */
    var position: ProgressKey
        get() {
            val pos = SharedPrefs.getInt(noBackupSharedPref, SP_KEY_POSITION)
            // The stored int is turned back into a key through fromPosition, so any value written
            // must be a pos that fromPosition accepts.
            return ProgressKey.fromPosition(pos)
        }
        set(value) {
            SharedPrefs.putInt(noBackupSharedPref, SP_KEY_POSITION, value.pos)
        }

    /**
     * Сброс на дефолтную позицию
     */
    fun reset() {
        // Goes through the setter, so UNSPECIFIED's pos is what gets written.
        position = ProgressKey.UNSPECIFIED
    }
}

private const val SP_KEY_POSITION = "INITIAL_PROGRESS_STORAGE_POSITION"
