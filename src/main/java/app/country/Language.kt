/*
 * Pairs each supported language with a numeric id and a locale code.
 */
package app.country

enum class Language(val id: Long, val locale: String) {
    EN(242L, "en"),
    RU(186L, "ru")
}
