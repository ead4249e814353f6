/*
 * Retrofit declarations for daily tasks. The fetch sends queryMode as an HTTP header. The PUT
 * approves one task by its id, and its reply carries a user level.
 */
package `is`.mdk.app.i_gamification

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Path
import `is`.mdk.app.i_gamification.response.DailyQuestBundleObj
import `is`.mdk.app.i_gamification.response.TaskApproveResponseObj
import io.reactivex.Single

interface GamificationApi {
  @GET("tasks")
  fun getDailyQuests(
    @Header("queryMode")
    queryMode:Int
  )
     : Single<DailyQuestBundleObj>

  @PUT("tasks/{task_id}")
  fun approveDailyQuest(
    @Path("task_id") taskId: Long
  )
      : Single<TaskApproveResponseObj>

}
