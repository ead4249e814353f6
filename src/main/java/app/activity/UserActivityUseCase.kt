/*
 * Fetches the user's activity from the repository and maps it through UserActivityObj.transform;
 * the getter calls the repository on every access, and load returns that result.
 */
package app.activity

import app.useractivity2.UserActivityRepository
import io.reactivex.Single
import `is`.mdk.app.domain.user.UserActivity
import `is`.mdk.app.f_useractivity.data.UserActivityObj

class UserActivityUseCase(private val userActivityRepository: UserActivityRepository) {

    val userActivities: Single<UserActivity>
        get() = userActivityRepository.getUserActivity()
                .map(UserActivityObj::transform)

    fun load(): Single<UserActivity> = userActivities
}
