package app.badge

/**
 * Gives a badge its counter value and whether it is shown.
 */
interface BadgeSource {

    /**
     * @return значение счётчика
     */
    fun getCount(): Int

    /**
     * @return true - виден, false - скрыт
     */
    fun isVisible(): Boolean
}
