/*
 * Language filter choices, each with an integer region code, where -1 means all.
 */
package paging

enum class LanguageFilter(val region: Int) {
    FILTER_ALL(-1),
    FILTER_EN(0),
    FILTER_RU(1),
}
