/*
 * Reply to a task approval. transform wraps userLevel in TaskApprove and uses 0 when the field is
 * absent.
 */
package `is`.mdk.app.i_gamification.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import tasks.TaskApprove
import app.data.source.Transformable

@Keep
data class TaskApproveResponseObj(
  @SerializedName("userLevel")
  val userLevel: Int?
): Transformable<TaskApprove>{
  override fun transform() = TaskApprove(userLevel ?: 0)
}
