package app.explore

import `is`.mdk.app.domain.user.TopUser
import java.io.Serializable

/**
 * Информация о топовых юзерах.
 *
 * @property users Пользователи.
 * @property me Текущий пользователь.
 * @property userPlaceUpperThreshold Верхний порог места пользователя в рейтинге.
 */
data class TopUsersInfo(

    val users: List<TopUser> = emptyList(),
    val me: TopUser = TopUser(),
    val userPlaceUpperThreshold: Int = 0

) : Serializable
