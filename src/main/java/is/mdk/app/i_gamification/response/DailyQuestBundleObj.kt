/*
 * Wraps the tasks reply. transform pairs timeRemained, or 0 when it is absent, with the quest
 * items converted by CollectionTransformer into a DailyQuestBundle.
 */
package `is`.mdk.app.i_gamification.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import dailyquest.DailyQuestBundle
import app.data.source.CollectionTransformer
import app.data.source.Transformable

@Keep
data class DailyQuestBundleObj(
    @SerializedName("timeRemained")
    val timeRemained: Long?,
    @SerializedName("items")
    val dailyQuests: List<DailyQuestObj>?
): Transformable<DailyQuestBundle>{
    override fun transform(): DailyQuestBundle {
        // dailyQuests may be null here and goes to transformCollection unchanged.
        return DailyQuestBundle(timeRemained ?:0L, CollectionTransformer.transformCollection(dailyQuests))
    }
}
