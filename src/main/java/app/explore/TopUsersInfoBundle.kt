package app.explore

import java.io.Serializable

/**
 * Пачка рейтингов.
 *
 * @property currentTop Текущий рейтинг.
 * @property previousTop Предыдущий рейтинг.
 * @property timeToReset Время до сброса рейтинга.
 */
data class TopUsersInfoBundle(

    val currentTop: TopUsersInfo = TopUsersInfo(),
    val previousTop: TopUsersInfo? = null,
    val timeToReset: String = ""

) : Serializable {

    /**
     * Only the current rating is checked, so a non-empty previousTop still counts as an empty top.
     */
    fun isTopEmpty() = currentTop.users.isEmpty()

}
