package app.theme

/**
 * Режим отображения темы в приложении.
 *
 * @property SYSTEM Следовать настройкам операционной системы.
 * @property LIGHT Светлая тема.
 * @property DARK Темная тема.
 */
enum class ThemeMode {

    /**
     * SYSTEM leaves the light or dark choice to the operating system setting.
     */
    SYSTEM, LIGHT, DARK

}
