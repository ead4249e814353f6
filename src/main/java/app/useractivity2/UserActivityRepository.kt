/*
 * Passes the user activity request straight to UserActivityApi and returns its Single unchanged.
 */
package app.useractivity2

import io.reactivex.Single
import `is`.mdk.app.f_useractivity.data.UserActivityApi
import `is`.mdk.app.f_useractivity.data.UserActivityObj

class UserActivityRepository(
    private val userActivityApi: UserActivityApi
) {

    fun getUserActivity(): Single<UserActivityObj> = userActivityApi.getUserActivity()
}
