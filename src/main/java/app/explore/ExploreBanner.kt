package app.explore

/**
 * Баннер экрана изучения.
 *
 * @property isActive Показывать блок или нет.
 * @property title Заголовок.
 * @property description Описание.
 * @property link Ссылка.
 */
data class ExploreBanner(

    val isActive: Boolean = false,
    val title: String = "",
    val description: String = "",
    val link: String = "",
    val colors: List<String> = emptyList(),
    val iconUrl: String = ""

)
